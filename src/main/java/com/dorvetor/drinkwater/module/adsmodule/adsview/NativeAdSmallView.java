/*
 * Small native-ad view: it inflates ad_native_small into itself and returns its child views by id
 * for NativeAdBaseView, caching each lookup in a per-view map. Unlike the medium view it offers no
 * media view, and it overrides setNativeAd so the subtitle shows only when the ad has neither a
 * positive star rating nor a price.
 */
package com.dorvetor.drinkwater.module.adsmodule.adsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorvetor.drinkwater.R;

import ui.gift.NativeAdBaseView;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdSmallView extends NativeAdBaseView {

  /**
   * Filled lazily by findCachedView and keyed by boxed view id.
   */
  public HashMap viewCache;

  @Override
  public UnifiedNativeAdView getAdView() {
    UnifiedNativeAdView view = (UnifiedNativeAdView) this.findCachedView(R.id.adView);
    // Throws IllegalStateException naming adView when the layout has no such view.
    Intrinsics.checkExpressionValueIsNotNull(view, "adView");
    return view;
  }

  @Override
  public AppCompatImageView getIconView() {
    AppCompatImageView view = (AppCompatImageView) this.findCachedView(R.id.ivIconApp);
    Intrinsics.checkExpressionValueIsNotNull(view, "ivIconApp");
    return view;
  }

  @Override
  public AppCompatTextView getTitleView() {
    AppCompatTextView view = (AppCompatTextView) this.findCachedView(R.id.tvTitleAd);
    Intrinsics.checkExpressionValueIsNotNull(view, "tvTitleAd");
    return view;
  }

  @Override
  public AppCompatTextView getSubTitleView() {
    AppCompatTextView view = (AppCompatTextView) this.findCachedView(R.id.tvSubtitle);
    Intrinsics.checkExpressionValueIsNotNull(view, "tvSubtitle");
    return view;
  }

  @Override
  public AppCompatTextView getCallActionButtonView() {
    AppCompatTextView view = (AppCompatTextView) this.findCachedView(R.id.tvOpen);
    Intrinsics.checkExpressionValueIsNotNull(view, "tvOpen");
    return view;
  }

  @Override
  public AppCompatTextView getPriceView() {
    AppCompatTextView view = (AppCompatTextView) this.findCachedView(R.id.tvPrice);
    Intrinsics.checkExpressionValueIsNotNull(view, "tvPrice");
    return view;
  }

  @Override
  public View getViewContainerRate_Price() {
    // Returned without a null check, so a missing lnRatePrice gives null.
    LinearLayoutCompat view = (LinearLayoutCompat) this.findCachedView(R.id.lnRatePrice);
    return view;
  }

  @Override
  public AppCompatRatingBar getRatingView() {
    AppCompatRatingBar view = (AppCompatRatingBar) this.findCachedView(R.id.ratingView);
    Intrinsics.checkExpressionValueIsNotNull(view, "ratingView");
    return view;
  }

  @Override
  public void setNativeAd(UnifiedNativeAd nativeAd) {
    Intrinsics.checkParameterIsNotNull(nativeAd, "nativeAd");
    // The base implementation runs first; this method then only decides subtitle visibility.
    super.setNativeAd(nativeAd);
    boolean hasRating = false;
    AppCompatTextView subTitleView = this.getSubTitleView();
    String price = nativeAd.getPrice();
    Double starRating = nativeAd.getStarRating();
    if (starRating != null) {
      double rating = starRating.doubleValue();
      // A star rating of 0.0 counts as no rating. For example, rating 4.5 hides the subtitle,
      // rating null or 0.0 with a null price shows it, and any non-null price hides it.
      if (rating > 0.0F) {
        hasRating = true;
      }
    }
    AppExtensionsKt.setVisible(subTitleView, !hasRating && price == null, 0, 2);
  }

  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      // A null lookup result is cached too, yet it reads back as null, so a missing id is looked
      // up again each time.
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public NativeAdSmallView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Attaches the layout's views as children of this view, where findCachedView searches for
    // them.
    LayoutInflater.from(context).inflate(R.layout.ad_native_small, this);
  }
}
