/*
 * Loads an image from a URL string or a parsed Uri into an ImageView, through Glide as a bitmap.
 * loadImage first puts defaults in place of arguments whose flag bit is set. It then builds one
 * request with the decode format, size override, optional placeholder, error image and center
 * crop. It adds an ImageLoadListener that hides the progress bar and passes the result on, sets
 * DATA disk caching, and loads into the view. With a null context nothing happens and the callback
 * is never called.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dorvetor.drinkwater.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    // Each set bit of flags replaces the matching argument with its default.
    public static void loadImage(ImageLoader loader, Context context, ProgressBar progressBar, ImageView imageView,
            String url, int height, int width, int placeholderRes, boolean centerCrop, boolean isUri,
            boolean preferArgb, Function2 onSuccess, boolean consumeResource, Integer errorRes, int flags) {
        // Example: flags 1026 (2 plus 1024) drops the progress bar and uses the no-op callback,
        // and keeps every other argument as passed.
        if ((flags & 2) != 0) {
            progressBar = null;
        }

        if ((flags & 16) != 0) {
            // Integer.MIN_VALUE is the default for both width and height and reaches override(width,
            // height) unchanged.
            height = Integer.MIN_VALUE;
        }

        if ((flags & 32) != 0) {
            // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so by default the bitmap is
            // decoded at its source size.
            width = Integer.MIN_VALUE;
        }

        if ((flags & 64) != 0) {
            // The placeholder defaults to white. Passing -1 instead turns the placeholder off, as
            // checked below.
            placeholderRes = R.color.white;
        }

        if ((flags & 128) != 0) {
            centerCrop = false;
        }

        if ((flags & 256) != 0) {
            isUri = false;
        }

        if ((flags & 512) != 0) {
            preferArgb = false;
        }

        if ((flags & 1024) != 0) {
            onSuccess = BitmapSuccessCallback.INSTANCE;
        }

        if ((flags & 2048) != 0) {
            consumeResource = false;
        }

        if ((flags & 4096) != 0) {
            errorRes = null;
        }

        if (context != null) {
            // Glide.with(context) ties the request to that context's lifecycle.
            RequestManager requestManager = Glide.with(context);
            RequestBuilder<Bitmap> baseOptions = requestManager.asBitmap();
            DecodeFormat format;
            // RGB_565 takes 2 bytes per pixel and has no alpha, half of ARGB_8888's 4. The default
            // saves memory at the cost of transparency and colour depth.
            if (preferArgb) {
                format = DecodeFormat.PREFER_ARGB_8888;
            } else {
                format = DecodeFormat.PREFER_RGB_565;
            }
            Objects.requireNonNull(format, "Argument must not be null");
            // The same format is set for the regular and the GIF decoder, so both produce the
            // chosen bitmap config.
            RequestBuilder<Bitmap> request = baseOptions.set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format).override(width, height);
            if (placeholderRes != -1) {
                request.placeholder(placeholderRes);
            }

            // Null, the flag-4096 default, means no error image, and Glide falls back to the
            // placeholder.
            if (errorRes != null) {
                request.error(errorRes.intValue());
            }

            if (centerCrop) {
                request.centerCrop();
            }

            ImageLoadListener listener = new ImageLoadListener(progressBar, context, preferArgb, width, height, placeholderRes,
                    errorRes, centerCrop, onSuccess, consumeResource, isUri, url, imageView);
            request.addListener(listener);
            // DATA caches the original fetched bytes, not the resized result, so the same source
            // can be decoded again at another size from disk.
            RequestBuilder<Bitmap> builder = request.diskCacheStrategy(DiskCacheStrategy.DATA);
            // With isUri, url is parsed into a Uri; otherwise the string itself is used. Both
            // branches set the model.
            if (isUri) {
                builder.load(Uri.parse(url));
            } else {
                builder.load(url);
            }

            // The view's scale type picks the transformation and the target.
            builder.into(imageView);
        }
    }
}
