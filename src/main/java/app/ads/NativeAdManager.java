package app.ads;

import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;

import com.dorvetor.drinkwater.R;

import d.e.b.b.a.n_2;
import d.e.b.b.a.x.k_2;
import d.e.b.b.e.a.gl2;
import d.e.b.b.e.a.n5;
import d.e.b.b.e.a.q2;
import d.e.b.b.e.a.so2;
import d.e.b.b.e.a.xk2;

import app.resource.Resource;

import l.s.b.j_2;

/**
 * The loader is built once here. Results arrive through NativeAdLoaderListener and
 * NativeAdErrorListener and are published to nativeAd and to listener.
 */
public final class NativeAdManager {

    public interface Listener {
        void onNativeAdLoaded(d.e.b.b.a.x.k_2 ad);

        void onNativeAdFailed(n_2 adError);
    }

    public final String adUnitId;

    public MutableLiveData<Resource<k_2>> nativeAd;

    public d.e.b.b.a.d_2 adLoader;
    public boolean isLoading;
    public Listener listener;
    public Context context;

    public NativeAdManager(Context context) {
        j_2.f(context, "context");
        this.context = context;
        adUnitId = context.getString(R.string.ads_native_id);
        nativeAd = new MutableLiveData<>();

        d.e.b.b.a.d_2.a builder = new d.e.b.b.a.d_2.a(this.context, adUnitId);

        NativeAdLoaderListener loadedListener = new NativeAdLoaderListener(this);
        // Each setup step is caught separately, so one failing step still leaves the loader built
        // with the others.
        try {
            builder.b.u6(new n5(loadedListener));
        } catch (RemoteException e) {
            i.a.b.b.g.k_2.E2("Failed to add google native ad listener", e);
        }
        NativeAdErrorListener errorListener = new NativeAdErrorListener(this);
        try {
            builder.b.N5(new xk2(errorListener));
        } catch (RemoteException e) {
            i.a.b.b.g.k_2.E2("Failed to set AdListener.", e);
        }
        d.e.b.b.a.x.d_2 adOptions = new d.e.b.b.a.x.d_2.a().a();
        try {
            builder.b.p3(new q2(adOptions));
        } catch (RemoteException e) {
            i.a.b.b.g.k_2.E2("Failed to specify native ad options", e);
        }
        adLoader = builder.a();
    }

    public final void loadAd() {
        // Calls are dropped while isLoading is set. NativeAdErrorListener is the only place that
        // clears it.
        if (!isLoading) {
            isLoading = true;
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            d.e.b.b.a.d_2 loader = adLoader;
            // The constructor always assigns adLoader, so this branch only guards a null field.
            if (loader == null) {
                j_2.l("mAdLoader");
                throw null;
            }
            d.e.b.b.a.e.a requestBuilder = new d.e.b.b.a.e.a();
            so2 request = new so2(requestBuilder.a);
            try {
                loader.b.q6(gl2.a(loader.a, request));
            } catch (RemoteException e) {
                // A failed remote call is only logged, and isLoading stays set.
                i.a.b.b.g.k_2.z2("Failed to load ad.", e);
            }
        }
    }

}
