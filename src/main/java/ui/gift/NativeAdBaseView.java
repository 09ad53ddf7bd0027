/*
 * Base layout that binds a Google native ad to views supplied by subclasses. Subclasses provide
 * the icon, rating, title, subtitle, price, call-to-action and ad container views; media and
 * rating-price container views are optional and default to null. setNativeAd fills each present
 * asset, hides views whose asset is missing, registers the asset views with the ad container and
 * then hands it the ad.
 */
package ui.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdBaseView extends RelativeLayout {

    public abstract ImageView getIconView();

    public abstract AppCompatRatingBar getRatingView();


    public abstract AppCompatTextView getTitleView();

    public abstract AppCompatTextView getSubTitleView();

    /**
     * Null by default, which leaves setNativeAd without a media view.
     */
    public MediaView getMediaView() {
        return null;
    }

    public abstract UnifiedNativeAdView getAdView();

    public abstract AppCompatTextView getCallActionButtonView();

    public abstract AppCompatTextView getPriceView();

    /**
     * Null by default, so setNativeAd skips the shared visibility rule.
     */
    public View getViewContainerRate_Price() {
        return null;
    }



    public NativeAdBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * All asset values are read once up front; the other getters are called again at each step, so
     * subclasses should return the same view each time.
     */
    public void setNativeAd(@NonNull UnifiedNativeAd nativeAd) {
        Intrinsics.checkParameterIsNotNull(nativeAd, "nativeAd");
        NativeAd.Image icon = nativeAd.getIcon();
        Double starRating = nativeAd.getStarRating();
        String headline = nativeAd.getHeadline();
        String callToAction = nativeAd.getCallToAction();
        String price = nativeAd.getPrice();
        String body = nativeAd.getBody();
        // A missing icon uses GONE, so it takes no layout space.
        if (icon != null) {
            this.getIconView().setImageDrawable(icon.getDrawable());
            this.getIconView().setVisibility(VISIBLE);
        } else {
            this.getIconView().setVisibility(GONE);
        }

        // Rating shows only when above zero: 4.5 shows 4.5 stars, while 0.0 or null hides it.
        if (starRating != null && Double.compare(starRating.doubleValue(), 0.0D) > 0) {
            this.getRatingView().setRating((float) starRating.doubleValue());

            AppExtensionsKt.setVisible(this.getRatingView(), true, 0, 2);
        } else {
            AppExtensionsKt.setVisible(this.getRatingView(), false, 0, 2);
        }

        View rateAndPriceContainer = this.getViewContainerRate_Price();
        if (rateAndPriceContainer != null) {
            // Visible when a positive rating or a price exists: a 0.0 rating with a price still
            // shows it, and neither hides it.
            AppExtensionsKt.setVisible(rateAndPriceContainer, !(starRating == null || Double.compare(starRating.doubleValue(), 0.0D) <= 0) || price != null, 0, 2);
        }


        TextView subTextView;
        // Unlike the other views, the subtitle view may be null and is checked before each use.
        if (body != null) {
            subTextView = this.getSubTitleView();
            if (subTextView != null) {
                subTextView.setText(body);
            }

            subTextView = this.getSubTitleView();
            if (subTextView != null) {
                subTextView.setVisibility(VISIBLE);
            }
        } else {
            subTextView = this.getSubTitleView();
            if (subTextView != null) {
                subTextView.setVisibility(GONE);
            }
        }

        if (headline != null) {
            this.getTitleView().setText(headline);
            this.getTitleView().setVisibility(VISIBLE);
        } else {
            this.getTitleView().setVisibility(GONE);
        }

        if (callToAction != null) {
            this.getCallActionButtonView().setText(callToAction);

            this.getCallActionButtonView().setVisibility(VISIBLE);
        } else {
            this.getCallActionButtonView().setVisibility(GONE);
        }

        if (price != null) {
            this.getPriceView().setText(price);

            this.getPriceView().setVisibility(VISIBLE);
        } else {
            this.getPriceView().setVisibility(GONE);
        }

        // Registered only when a subclass supplies a media view.
        if (this.getMediaView() != null) {
            this.getAdView().setMediaView(this.getMediaView());
        }

        // Asset views are registered before setNativeAd, so the SDK knows them when it binds the
        // ad.
        this.getAdView().setCallToActionView(this.getCallActionButtonView());
        this.getAdView().setHeadlineView(this.getTitleView());
        this.getAdView().setBodyView(this.getSubTitleView());
        this.getAdView().setNativeAd(nativeAd);
        // This whole layout becomes the view that confirms clicks.
        this.getAdView().setClickConfirmingView(this);
    }
}
