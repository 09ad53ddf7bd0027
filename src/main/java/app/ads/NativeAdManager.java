/*
 * Loads unified native ads and exposes the result through LiveData. The constructor builds one
 * AdLoader and wires it to a loaded listener and an error listener, and both write back into
 * nativeAd, listener and isLoading on this object. loadAd sends a request only while isLoading is
 * false: the error listener clears that flag and the success listener leaves it set.
 */
package app.ads;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dorvetor.drinkwater.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdManager {

    public interface Listener {
        void onNativeAdLoaded(UnifiedNativeAd ad);

        void onNativeAdFailed(LoadAdError adError);
    }

    public final String adUnitId;

    /**
     * Stays empty until the first result; after that it holds a success Resource with the ad, or
     * an error Resource with the message.
     */
    public MutableLiveData<Resource<UnifiedNativeAd>> nativeAd;

    public AdLoader adLoader;
    public boolean isLoading;
    /**
     * Optional; both listener classes check it for null before calling.
     */
    public Listener listener;
    public Context context;

    public NativeAdManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        adUnitId = context.getString(R.string.ads_native_id);
        nativeAd = new MutableLiveData<>();

        AdLoader.Builder builder = new AdLoader.Builder(this.context, adUnitId);

        NativeAdLoaderListener loadedListener = new NativeAdLoaderListener(this);
        builder.forUnifiedNativeAd(loadedListener);
        NativeAdErrorListener errorListener = new NativeAdErrorListener(this);
        builder.withAdListener(errorListener);
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        adLoader = builder.build();
    }

    /**
     * For example, the first call sets the flag and sends a request. A call during that load, or
     * after it succeeds, does nothing, and a call after a failure sends a new request.
     */
    public final void loadAd() {
        if (!isLoading) {
            isLoading = true;
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            AdLoader loader = adLoader;
            // adLoader is a public field, so it is checked before use; if it is null, an
            // uninitialized-property exception is thrown.
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdLoader");
                throw null;
            }
            loader.loadAd(new AdRequest.Builder().build());
        }
    }

}
