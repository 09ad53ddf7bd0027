/*
 * Shows the report screen: a three-page chart pager with weekly, monthly and yearly tabs, a banner
 * ad, a back button and an options button that opens a chart settings popup. initViews places the
 * adaptive banner and creates the pager adapter, initListeners attaches that adapter and registers
 * the three tabs, and initData links tab changes to pager pages and page changes back to the tab
 * selection, then wires both buttons to ReportClickListener. Views are looked up through a per-id
 * cache that is emptied when the view is destroyed, and the popup is created lazily on first
 * request.
 */
package app.report;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetor.drinkwater.R;

import app.drink.view.OptionChartPopup;
import app.drink.view.SelectionGroup;
import app.report.chart.ChartPagerAdapter;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.fragment.BaseFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportFragment extends BaseFragment {
   /**
    * Maps boxed view ids to found views; it is created on the first lookup and emptied in
    * onDestroyView.
    */
   public HashMap viewCache;
   /**
    * Holds the OptionChartPopup until getPopup first asks for it; later calls return the same
    * instance, so the popup and its listeners persist across openings.
    */
   public final Lazy popupLazy;
   /**
    * Set in initViews; initListeners throws if it is still unset.
    */
   public ChartPagerAdapter chartPagerAdapter;
   /**
    * Single-choice group over the three tab TextViews, filled in initListeners in page order:
    * weekly, monthly, yearly.
    */
   public SelectionGroup tabIndicator = new SelectionGroup();


   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /**
    * Returns the view with this id under the fragment's root, memoised per id. With no root view
    * yet it returns null and caches nothing. A search that finds nothing stores null, which the
    * next call treats as a miss and searches again.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Only sets up the lazy popup; requireContext() runs when the popup is first needed, so the
    * fragment must be attached by then or it throws.
    */
   public ReportFragment() {
      // Creates the chart option popup on first use
      final class PopupInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public Object invoke() {
            Context context = ReportFragment.this.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            return new OptionChartPopup(context);
         }

         public PopupInitializer() {
            super(0);
         }
      }
      this.popupLazy = LazyKt.lazy(new PopupInitializer());
   }

   /**
    * Static accessor used by ReportClickListener; the first call creates the popup.
    */
   public static final OptionChartPopup getPopup(ReportFragment fragment) {
      return (OptionChartPopup)fragment.popupLazy.getValue();
   }

   @Override
   public void initViews() {
      // The ad view is created in code and added to the adConstrain container, whose height is set
      // to the banner height converted from dp to pixels; getAdSize() is computed once for the ad
      // and again for that height.
      AdView adView = new AdView(this.requireContext());
      adView.setAdUnitId(this.getString(R.string.ads_banner_id));
      adView.setAdSize(this.getAdSize());
      FrameLayout adContainer = (FrameLayout)this.findCachedView(R.id.adConstrain);
      Intrinsics.checkExpressionValueIsNotNull(adContainer, "adConstrain");
      ViewGroup.LayoutParams adParams = adContainer.getLayoutParams();
      Context context = this.getContext();
      // A null context raises a NullPointerException here.
      if(context == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
      adParams.height = (int)AppExtensionsKt.dpToPx(context, this.getAdSize().getHeight());
      ((FrameLayout)this.findCachedView(R.id.adConstrain)).addView(adView);
      AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
      adView.loadAd(adRequestBuilder.build());
      // The adapter is only created here and attached in initListeners, so this method must run
      // first.
      this.chartPagerAdapter = new ChartPagerAdapter(this);
   }

   /**
    * Keeps tabs and pager in step both ways: a tab change moves the pager, and a page change
    * updates the highlighted tab.
    */
   @Override
   public void initData() {
      // Switches the chart page when a tab is selected
      final class TabClickHandler extends Lambda implements Function1 {
         @Override
         public Object invoke(Object value) {
            View clicked = (View)value;
            Intrinsics.checkParameterIsNotNull(clicked, "viewParent");
            // Matched against the cached tab views; any other view leaves the pager alone. For
            // example, tvMonthly selects page 1.
            if(Intrinsics.areEqual(clicked, (TextView)ReportFragment.this.findCachedView(R.id.tvWeekly))) {
               ViewPager2 pager = (ViewPager2)ReportFragment.this.findCachedView(R.id.vpChart);
               Intrinsics.checkExpressionValueIsNotNull(pager, "vpChart");
               pager.setCurrentItem(0);
            } else if(Intrinsics.areEqual(clicked, (TextView)ReportFragment.this.findCachedView(R.id.tvMonthly))) {
               ViewPager2 pager = (ViewPager2)ReportFragment.this.findCachedView(R.id.vpChart);
               Intrinsics.checkExpressionValueIsNotNull(pager, "vpChart");
               pager.setCurrentItem(1);
            } else if(Intrinsics.areEqual(clicked, (TextView)ReportFragment.this.findCachedView(R.id.tvYearly))) {
               ViewPager2 pager = (ViewPager2)ReportFragment.this.findCachedView(R.id.vpChart);
               Intrinsics.checkExpressionValueIsNotNull(pager, "vpChart");
               pager.setCurrentItem(2);
            }

            return Unit.INSTANCE;
         }

         public TabClickHandler() {
            super(1);
         }
      }
      this.tabIndicator.setOnChangeListener(new TabClickHandler());
      ((ViewPager2)this.findCachedView(R.id.vpChart)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Positions 0, 1 and 2 map to the weekly, monthly and yearly tabs; any other position
            // changes nothing.
            switch(position) {
            case 0:
               SelectionGroup weeklyGroup = ReportFragment.this.tabIndicator;
               TextView weeklyTab = (TextView)ReportFragment.this.findCachedView(R.id.tvWeekly);
               Intrinsics.checkExpressionValueIsNotNull(weeklyTab, "tvWeekly");
               weeklyGroup.updateSelection(weeklyTab);
               break;
            case 1:
               SelectionGroup monthlyGroup = ReportFragment.this.tabIndicator;
               TextView monthlyTab = (TextView)ReportFragment.this.findCachedView(R.id.tvMonthly);
               Intrinsics.checkExpressionValueIsNotNull(monthlyTab, "tvMonthly");
               monthlyGroup.updateSelection(monthlyTab);
               break;
            case 2:
               SelectionGroup yearlyGroup = ReportFragment.this.tabIndicator;
               TextView yearlyTab = (TextView)ReportFragment.this.findCachedView(R.id.tvYearly);
               Intrinsics.checkExpressionValueIsNotNull(yearlyTab, "tvYearly");
               yearlyGroup.updateSelection(yearlyTab);
            }

         }
      });
      ((AppCompatImageView)this.findCachedView(R.id.ivBack)).setOnClickListener(new ReportClickListener(0, this));
      ((AppCompatImageView)this.findCachedView(R.id.ivOption)).setOnClickListener(new ReportClickListener(1, this));
   }

   @Override
   public void initListeners() {
      ViewPager2 pager = (ViewPager2)this.findCachedView(R.id.vpChart);
      Intrinsics.checkExpressionValueIsNotNull(pager, "vpChart");
      ChartPagerAdapter adapter = this.chartPagerAdapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mChartPagerAdapter");
         throw null;
      }

      pager.setAdapter(adapter);
      // Tabs are added in the same order as the pager positions used by TabClickHandler and
      // onPageSelected.
      SelectionGroup group = this.tabIndicator;
      SelectionGroup.SelectionItem item = new SelectionGroup.SelectionItem();
      TextView tab = (TextView)this.findCachedView(R.id.tvWeekly);
      Intrinsics.checkExpressionValueIsNotNull(tab, "tvWeekly");
      item.setMainView(tab);
      group.addRadio(item);
      group = this.tabIndicator;
      item = new SelectionGroup.SelectionItem();
      tab = (TextView)this.findCachedView(R.id.tvMonthly);
      Intrinsics.checkExpressionValueIsNotNull(tab, "tvMonthly");
      item.setMainView(tab);
      group.addRadio(item);
      group = this.tabIndicator;
      item = new SelectionGroup.SelectionItem();
      tab = (TextView)this.findCachedView(R.id.tvYearly);
      Intrinsics.checkExpressionValueIsNotNull(tab, "tvYearly");
      item.setMainView(tab);
      group.addRadio(item);
   }

   /**
    * Works out the screen width in dp for an anchored adaptive banner in the current orientation.
    * The width comes from the screenWidth extension, or from the display's pixel width when that
    * returns 0, and is divided by density; for example, 1080 px at density 2.625 gives 411 dp
    * after truncation.
    */
   public final AdSize getAdSize() {
      Activity activity = this.getActivity();
      WindowManager windowManager;
      Display display;
      if(activity != null && (windowManager = activity.getWindowManager()) != null) {
         display = windowManager.getDefaultDisplay();
      } else {
         display = null;
      }

      DisplayMetrics metrics = new DisplayMetrics();
      // With no activity or window manager, the metrics are left unfilled.
      if(display != null) {
         display.getMetrics(metrics);
      }

      float density = metrics.density;
      Context context = this.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      float screenWidth = AppExtensionsKt.screenWidth(context);
      // Falls back to the display width when no screen width is known
      int adWidth = (int)((screenWidth == 0.0F ? metrics.widthPixels : screenWidth) / density);
      AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.getContext(), adWidth);
      Intrinsics.checkExpressionValueIsNotNull(adSize, "AdSize.getCurrentOrienta…rAdSize(context, adWidth)");
      return adSize;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cached views belong to the destroyed hierarchy, so the cache is emptied to force fresh
      // lookups once the view is recreated.
      this.clearViewCache();
   }

   @Override
   public int getLayoutRes() {
      return R.layout.fragment_report;
   }
}
