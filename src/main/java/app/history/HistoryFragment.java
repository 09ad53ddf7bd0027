/*
 * Shows the drink history as a RecyclerView fed by HistoryViewModel's history LiveData, with an
 * empty-state label, an adaptive banner ad and a back button that finishes the activity. Tapping a
 * DrinkInfo row overlays one reused EditCupView on the container, and DrinkCupActionListener
 * removes it after cancel, delete or save. The view model and the editor view are both created
 * lazily on first use, and views are found through an id-keyed cache that is cleared when the view
 * hierarchy goes away.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.history.HistoryViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.model.catalog.DrinkInfo;
import app.model.catalog.ListItem;
import app.ui.fragment.BaseFragment;
import history.log.adapter.LogAdapter;
import app.drink.view.EditCupView;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HistoryFragment extends BaseFragment {
    public final LogAdapter adapter = new LogAdapter();
    public final Lazy drinkLayout;
    /**
     * Built with LazyThreadSafetyMode.NONE, so the first access takes no lock; the fragment reads
     * it from UI callbacks.
     */
    public final Lazy viewModel;
    /**
     * findCachedView allocates it on first use; the fragment clears it, but never nulls it, when
     * the view is destroyed or released.
     */
    public HashMap viewCache;

    public HistoryFragment() {
        HistoryOwnerProvider ownerProvider = new HistoryOwnerProvider(this);
        // Qualifier, state producer and parameters are null, so Koin uses the default
        // HistoryViewModel definition with the owner given by HistoryOwnerProvider.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HistoryViewModelProvider(this, null, null, ownerProvider, null));

        final class EditCupViewInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireContext throws if the fragment is not attached, so the editor must first
                // be requested while the fragment is attached.
                Context context = HistoryFragment.this.requireContext();
                ConstraintLayout layout = new EditCupView(context, null, 0, 6, null);
                layout.setId(View.generateViewId());
                return layout;
            }

            public EditCupViewInitializer() {
                super(0);
            }
        }
        // The default lazy is synchronized, unlike viewModel; one EditCupView is created and
        // reused for every row tap.
        this.drinkLayout = LazyKt.lazy(new EditCupViewInitializer());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_history;
    }

    @Override
    public void initData() {
        ((AppCompatImageView) findCachedView(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity returns null once the fragment is detached, and then the click does
                // nothing.
                Activity activity = HistoryFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        final class ItemClickHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object position, Object value) {
                ListItem item = (ListItem) value;
                // Rows that are not DrinkInfo, such as other ListItem kinds, are ignored.
                if (item instanceof DrinkInfo) {
                    HistoryFragment fragment = HistoryFragment.this;
                    DrinkInfo drinkInfo = (DrinkInfo) item;
                    ConstraintLayout container = (ConstraintLayout) fragment.findCachedView(R.id.container);
                    AppExtensionsKt.addViewMatchParent(container, fragment.getDrinkLayout());
                    fragment.getDrinkLayout().setDrinkInfo(drinkInfo);
                    // A new listener is set on each tap; it closes the editor by removing it from
                    // this same container.
                    fragment.getDrinkLayout().setOnActionEditCup(new DrinkCupActionListener(fragment));
                }
                return Unit.INSTANCE;
            }

            public ItemClickHandler() {
                super(2);
            }
        }
        adapter.onItemClick = new ItemClickHandler();
    }

    @Override
    public void initListeners() {
        RecyclerView rcvLog = (RecyclerView) findCachedView(R.id.rcvLog);
        rcvLog.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcvLog.setAdapter(this.adapter);
        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        getViewModel().getHistoryLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                List list = (List) value;
                TextView tvEmptyLog = (TextView) HistoryFragment.this.findCachedView(R.id.tvEmptyLog);
                // The empty-log label is visible only when the emitted list is empty.
                AppExtensionsKt.setVisible(tvEmptyLog, list.isEmpty(), 0, 2);
                HistoryFragment.this.adapter.setData(list);
            }
        });
    }

    @Override
    public void initViews() {
        AdView adView = new AdView(requireContext());
        adView.setAdUnitId(getString(R.string.ads_banner_id));
        Activity activity = getActivity();
        Display defaultDisplay = null;
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                defaultDisplay = windowManager.getDefaultDisplay();
            }
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (defaultDisplay != null) {
            defaultDisplay.getMetrics(outMetrics);
        }
        // Pixels per dp; it turns the pixel width below into the dp width that the adaptive banner
        // API expects.
        float density = outMetrics.density;
        Context context = requireContext();
        float adWidthPixels = AppExtensionsKt.screenWidth(context);
        // Falls back to the screen width when no ad width is available
        int adWidth = (int) ((adWidthPixels == 0.0f ? (float) outMetrics.widthPixels : adWidthPixels) / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
        adView.setAdSize(adSize);
        ((FrameLayout) findCachedView(R.id.adConstrain)).addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(builder));
        adView.setAdListener(new BannerAdListener());
        // Asks the view model to reload history; the results arrive through the LiveData observed
        // in initListeners.
        getViewModel().refreshData();
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first; the cache is then emptied because it holds views from the
        // torn-down hierarchy, which a new view would not contain.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewReleased() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModel.getValue();
    }

    public final EditCupView getDrinkLayout() {
        return (EditCupView) this.drinkLayout.getValue();
    }

    // Looks up views once and caches them by id
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Keys are boxed view ids; a cached null counts as a miss, so an id that was not found is
        // looked up again.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Without a root view it returns null and caches nothing.
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }
}
