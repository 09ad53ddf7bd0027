/*
 * Medium native-ad view: it inflates ad_native_medium into itself and hands NativeAdBaseView each
 * child view it asks for, looked up by id. Every getter goes through findCachedView, so each found
 * id is searched once and then served from a per-view map. Getters other than
 * getViewContainerRate_Price fail with an exception when the id is not in the inflated layout.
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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorvetor.drinkwater.R;

import ui.gift.NativeAdBaseView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdMediumView extends NativeAdBaseView {

  /**
   * Created lazily by findCachedView; keys are boxed view ids and values are the views found for
   * them.
   */
  public HashMap viewCache;

  @Override
  public UnifiedNativeAdView getAdView() {
    UnifiedNativeAdView view = (UnifiedNativeAdView) this.findCachedView(R.id.adView);
    // Throws IllegalStateException naming adView if the layout lacks that id.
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
    // Unlike the other getters there is no null check here, so a layout without lnRatePrice yields
    // null.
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
  public MediaView getMediaView() {
    MediaView view = (MediaView) this.findCachedView(R.id.mediaView);
    Intrinsics.checkExpressionValueIsNotNull(view, "mediaView");
    return view;
  }

  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // A null result is also stored, but it reads back as null, so a missing id is searched again
    // on every call.
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public NativeAdMediumView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // With this as root, the layout's views are attached as children, which the findViewById calls
    // rely on.
    LayoutInflater.from(context).inflate(R.layout.ad_native_medium, this);
  }
}
