/*
 * Lets the user pick a drink from a grid of catalog items and returns it to the host activity as a
 * result. initViews loads ads, wires the create-drink button, builds the grid layout and requests
 * data; initData subscribes to the view model's drinks and installs the adapter callbacks;
 * initListeners then attaches the adapter and layout manager to the RecyclerView. Choosing a
 * CatalogDrink sets RESULT_OK and finishes the activity, either at once or after an interstitial
 * closes. The delete icon's visibility follows the adapter's selection and mode callbacks, and the
 * delete flow runs through DeleteClick and ConfirmDeleteClick.
 */
package app.ui.choosedrink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.resource.Resource;
import app.model.catalog.AbstractListItem;
import app.model.catalog.CatalogDrink;
import app.model.catalog.CatalogItem;
import app.model.catalog.DefaultListItem;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.base.SelectionMode;
import app.ui.fragment.BaseFragment;
import app.ui.choosedrink.adapter.WaterAdapter;

import com.dorvetor.drinkwater.MyApplication;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel;
import com.dorvetor.drinkwater.ui.mitarel.MitaRelActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseDrinkFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Passed to startActivityForResultWithCallback when MitaRelActivity is opened from the
     * create-drink icon.
     */
    public final int requestCode = 1;

    /**
     * Built with LazyThreadSafetyMode.NONE, so the ViewModelCreator runs on the first getViewModel
     * call and nothing guards access from other threads.
     */
    public final Lazy viewModelLazy;

    public final WaterAdapter adapter;

    /**
     * Maps view ids to looked-up views for getViewById; created on first use and cleared when the
     * view is torn down, so views from an old hierarchy are not returned.
     */
    public HashMap viewCache;

    /**
     * Stays null until initViews runs, and initListeners hands it to the RecyclerView, so
     * initViews must come first.
     */
    public GridLayoutManager gridLayoutManager;

    /**
     * Taken from MyApplication.preloader, which may be null; every use checks for null first.
     */
    public final NativeAdManager nativeAdLoader;

    public InterstitialAdManager adManager;

    /**
     * Created in initViews and handed to showAd in the item-click handler, so an interstitial that
     * closes also finishes the activity.
     */
    public AdListener adListener;

    public ChooseDrinkFragment() {
        // The lazy wraps a ViewModelCreator built from this fragment and a ViewModelOwnerLambda;
        // no view model exists until getViewModel is first called.
        ViewModelOwnerLambda ownerProducer = new ViewModelOwnerLambda(this);
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, null, null, ownerProducer, null));
        adapter = new WaterAdapter();
        nativeAdLoader = MyApplication.preloader;
        adManager = InterstitialAdManager.instance;
    }

    @Override
    public void initViews() {
        // Loads the interstitial early so it may be ready when a drink is picked; showAd later
        // reports whether it could show one.
        adManager.loadAd();
        // The observer only acts on a non-null Resource whose data is a UnifiedNativeAd, then
        // redraws the whole adapter so the ad can appear in the list.
        if (nativeAdLoader != null && nativeAdLoader.nativeAd != null) {
            nativeAdLoader.nativeAd
                    .observe(this,
                             new Observer() {
                                 @Override
                                 public final void onChanged(Object data) {
                                     Resource loaded = (Resource)data;
                                     if (loaded != null) {
                                         UnifiedNativeAd nativeAd = (UnifiedNativeAd)loaded.data;
                                         if (nativeAd != null) {
                                           adapter.nativeAd = nativeAd;
                                           adapter.notifyDataSetChanged();
                                     }
                                   }
                               }
                             });
      }
        // The load is requested after the observer is attached, so a result delivered through
        // nativeAd reaches the adapter.
        if (nativeAdLoader != null) {
        nativeAdLoader
            .loadAd();}

        ((AppCompatImageView) getViewById(R.id.ivCreateDrink))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ChooseDrinkFragment fragment = ChooseDrinkFragment.this;
                int requestCode = fragment.requestCode;
                // The callback ignores both the result code and the data and only refreshes the
                // view model.
                fragment.startActivityForResultWithCallback(
                      new Intent(fragment.getHostContext(),
                                 MitaRelActivity.class), requestCode,
                new Function2() {
                    public Object invoke(Object resultCode, Object data) {
                        this.invoke(((Number)resultCode).intValue(), (Intent)data);
                        return Unit.INSTANCE;
                    }

                    // Refreshes whatever the result code is, so a cancelled MitaRelActivity
                    // also reloads the list.
                    public final void invoke(int resultCode, Intent data) {
                        ChooseDrinkFragment.this
                            .getViewModel().refreshData();
                    }
                }, null);
            }
        });
        Context context = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        // Column count comes from calculateColumnsByDp for a 100dp width; it is captured as final
        // so the span lookup below can use it.
        final int colCount = AppExtensionsKt.calculateColumnsByDp(context, 100.0F);
        this.gridLayoutManager = new GridLayoutManager(this
                                                           .requireContext(), colCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager
          .SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                AbstractListItem item = CollectionsKt
                    .getOrNull(ChooseDrinkFragment.this.adapter.items, position);
                // CatalogItem and DefaultListItem rows take a whole row and any other item takes
                // one cell; with colCount 3, a CatalogItem spans 3. A position past the list end
                // gives null, which also spans 1.
                return !(item instanceof CatalogItem) && !(item instanceof DefaultListItem) ? 1 : colCount;
            }
        });

        // Used only when an interstitial was shown: the activity finishes once the ad closes
        // rather than while it is on screen.
        adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                Activity hostActivity = ChooseDrinkFragment.this.getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                }

            }
        };
        getViewModel().refreshData();
    }

    @Override
    public void initData() {
        // Each emission with non-null data replaces the adapter contents and sets the adapter to
        // SINGLE selection mode; an emission with null data is ignored.
        getViewModel().getDrinks().observe(ChooseDrinkFragment.this, new Observer() {
            @Override
            public final void onChanged(Object data) {
                List drinks = (List)((Resource)data).data;
                if (drinks != null) {
                    ChooseDrinkFragment.this.adapter.setData(drinks);
                    ChooseDrinkFragment.this.adapter.setSelectionMode(SelectionMode.SINGLE);
                }
            }
        });

        adapter.onItemClick = new Function2() {
            public Object invoke(Object position, Object item) {
                this.invoke(((Number)position).intValue(), (AbstractListItem)item);
                return Unit.INSTANCE;
            }

            public final void invoke(int position, AbstractListItem item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                // Only CatalogDrink items return a result; clicks on other item types do nothing
                // here.
                if (item instanceof CatalogDrink) {
                    Intent resultIntent = new Intent();
                    Activity activity = ChooseDrinkFragment.this.getActivity();
                    Intent activityIntent;
                    String extraResultKey;
                    // The result is stored under the key the caller sent in the "extra_result_key"
                    // extra; with no activity, no intent or no such extra, the key "NoKey" is
                    // used.
                    if (activity == null || (activityIntent = activity.getIntent()) == null
                            || (extraResultKey = activityIntent.getStringExtra("extra_result_key")) == null) {
                        extraResultKey = "NoKey";
                    }
                    Intrinsics.checkExpressionValueIsNotNull(extraResultKey, "activity?.intent?.getStr\u2026RA_RESULT_KEY) ?: \"NoKey\"");
                    // The cast requires the clicked item to be Parcelable, or it throws
                    // ClassCastException.
                    resultIntent.putExtra(extraResultKey, (Parcelable)item);
                    activity = ChooseDrinkFragment.this.getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK, resultIntent);
                    }

                    if (activity == null) {
                        activity = ChooseDrinkFragment.this.getActivity();
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK);
                        }

                    }

                    // When showAd returns false the activity is finished here; when it returns
                    // true, adListener.onAdClosed finishes it later.
                    if (!ChooseDrinkFragment.this.adManager.showAd(ChooseDrinkFragment.this.adListener)) {
                        Activity host = ChooseDrinkFragment.this.getActivity();
                        if (host != null) {
                            host.finish();
                        }
                    }
                }
            }
        };

        adapter.onSelectionChanged = new Function1() {
            public Object invoke(Object selected) {
                this.invoke((List)selected);
                return Unit.INSTANCE;
            }

            public void invoke(List list) {
                Intrinsics.checkParameterIsNotNull(list, "it");
                AppCompatImageView ivDelete = (AppCompatImageView)ChooseDrinkFragment.this.getViewById(R.id.ivDelete);
                Intrinsics.checkExpressionValueIsNotNull(ivDelete, "ivDelete");
                // The delete icon shows while at least one item is in the selection list and hides
                // when the list is empty.
                AppExtensionsKt.setVisible(ivDelete, !list.isEmpty(), 0, 2);
            }
        };
        this.adapter.onModeChanged = new Function1() {
            public Object invoke(Object mode) {
                this.invoke((SelectionMode)mode);
                return Unit.INSTANCE;
            }

            public void invoke(SelectionMode mode) {
                Intrinsics.checkParameterIsNotNull(mode, "it");
                AppCompatImageView ivDelete = (AppCompatImageView)ChooseDrinkFragment.this.getViewById(R.id.ivDelete);
                Intrinsics.checkExpressionValueIsNotNull(ivDelete, "ivDelete");
                // In SINGLE mode the first CatalogDrink with isDefault set decides: if it exists
                // and is not a favorite, the icon shows and the method returns early.
                if (mode == SelectionMode.SINGLE) {
                    Iterator iterator = CollectionsKt
                                      .filterIsInstance(ChooseDrinkFragment.this.adapter.items, CatalogDrink.class).iterator();
                    Object found = null;
                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((CatalogDrink)next).isDefault) {
                            found = next;
                            break;
                          }
                      }

                    CatalogDrink drink = (CatalogDrink)found;
                    if (drink != null && !drink.isFavorite) {
                        AppExtensionsKt.setVisible(ivDelete, true, 0, 2);
                        return;
                    }
                }

                boolean visible;
                // Otherwise the icon shows only in MULTI mode, so a favorite flagged isDefault in
                // SINGLE mode keeps it hidden.
                if (mode == SelectionMode.MULTI) {
                    visible = true;
                } else {
                    visible = false;
                }

                AppExtensionsKt.setVisible(ivDelete, visible, 0, 2);
            }
        };

        AppCompatImageView ivDelete = (AppCompatImageView)this.getViewById(R.id.ivDelete);
        Intrinsics.checkExpressionValueIsNotNull(ivDelete, "ivDelete");
        // DeleteClick opens a confirmation dialog; the no-double-click wrapper keeps quick
        // repeated taps from triggering it more than once.
        AppExtensionsKt.setOnClickNoDoubleClick(ivDelete, new DeleteClick(this));
        ((AppCompatImageView)getViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ComponentActivity activity = ChooseDrinkFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
    }

    @Override
    public void initListeners() {
        // Relies on gridLayoutManager already being built by initViews; the RecyclerView is
        // fetched again through the view cache for the second setter.
        RecyclerView recyclerView = (RecyclerView)this
                .getViewById(R.id.rcvWaterCategories);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvWaterCategories");
        recyclerView
            .setAdapter(adapter);
        recyclerView = (RecyclerView)getViewById(R.id.rcvWaterCategories);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvWaterCategories");
        recyclerView
            .setLayoutManager(gridLayoutManager);

    }

    @Override
    public void onDestroyView() {
        super
            .onDestroyView();
        // Clears the cache so the next getViewById call searches the new view hierarchy instead of
        // a destroyed one.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including after MitaRelActivity or a deletion.
        getViewModel().refreshData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_choose_drink;
    }

    @Override
    public void onViewReleased() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    /**
     * Looks a view up once per id and caches it; returns null while the fragment has no root view,
     * and in that case caches nothing.
     */
    public View getViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)viewCache.get(viewId);
        View result = cachedView;
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            result = rootView.findViewById(viewId);
            // A null result from findViewById is also stored, but the null check above means that
            // id is searched again on the next call.
            viewCache.put(viewId, result);
        }

        return result;
    }

    public final ChooseDrinkViewModel getViewModel() {
        // Triggers the ViewModelCreator on the first call; later calls return the same instance.
        return (ChooseDrinkViewModel)this.viewModelLazy.getValue();
    }

}
