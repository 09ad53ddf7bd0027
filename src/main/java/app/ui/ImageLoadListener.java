/*
 * Glide listener for one bitmap request. When the load ends it hides an optional progress bar and
 * reports the outcome to a callback: (bitmap, true) on success, (null, false) on failure. Of its
 * constructor arguments only the progress bar, callback and consumeResource are stored.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function2;

public final class ImageLoadListener implements RequestListener {
    public final ProgressBar progressBar;
    public final Function2 callback;
    public final boolean consumeResource;

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The request is built with asBitmap, so the resource is a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            // GONE rather than INVISIBLE, so the bar also stops taking layout space.
            bar.setVisibility(View.GONE);
        }

        // The callback runs before Glide acts on the return value below.
        this.callback.invoke(bitmap, Boolean.TRUE);
        // True tells Glide that the event is handled, so Glide does not put the bitmap into the
        // target itself. False lets Glide set it on the view as usual.
        return this.consumeResource;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        if (model != null) {
            model.toString();
        }

        String.valueOf(e);
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }

        // Callers get null with FALSE here, so a callback must accept a null bitmap.
        this.callback.invoke(null, Boolean.FALSE);
        // Returning false leaves failure handling to Glide, such as showing the error image on the
        // target.
        return false;
    }

    public ImageLoadListener(ProgressBar progressBar, Context context, boolean preferArgb, int width, int height,
            int placeholderRes, Integer errorRes, boolean centerCrop, Function2 callback, boolean consumeResource,
            boolean isUri, String url, ImageView imageView) {
        this.progressBar = progressBar;
        this.callback = callback;
        this.consumeResource = consumeResource;
    }
}
