package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dorvetor.drinkwater.R;

import d.d.a.g$a;
import d.d.a.l.v.d.k_2;
import d.d.a.l.v.d.l_2;
import d.d.a.l.v.h.i_2;

import java.util.ArrayList;
import java.util.Objects;

import l.s.a.p_2;

/**
 * Builds an image request into an ImageView and starts it, with optional size, placeholder, error
 * image and crop.
 */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    // Each set bit of flags replaces the matching argument with its default.
    public static void loadImage(ImageLoader loader, Context context, ProgressBar progressBar, ImageView imageView,
            String url, int height, int width, int placeholderRes, boolean centerCrop, boolean isUri,
            boolean preferArgb, p_2 onSuccess, boolean consumeResource, Integer errorRes, int flags) {
        // Bit n matches the n-th argument after loader, counting context as 0. Bits 1, 4 and 8 are
        // never checked, so context, imageView and url have no default.
        if ((flags & 2) != 0) {
            progressBar = null;
        }

        if ((flags & 16) != 0) {
            // Integer.MIN_VALUE is the default for both width and height and reaches h(width,
            // height) unchanged.
            height = Integer.MIN_VALUE;
        }

        if ((flags & 32) != 0) {
            width = Integer.MIN_VALUE;
        }

        if ((flags & 64) != 0) {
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

        // A null context does nothing at all, and the callback is never invoked.
        if (context != null) {
            d.d.a.h requestManager = d.d.a.b.d(context);
            d.d.a.p.a baseOptions = new d.d.a.g(requestManager.e, requestManager, Bitmap.class, requestManager.f_3).a(d.d.a.h.p);
            d.d.a.l.b format;
            // preferArgb picks the 8888 format over 565. The same format is then set under both
            // option keys below.
            if (preferArgb) {
                format = d.d.a.l.b.PREFER_ARGB_8888;
            } else {
                format = d.d.a.l.b.PREFER_RGB_565;
            }
            // Both branches assign a value, so this check never throws.
            Objects.requireNonNull(format, "Argument must not be null");
            d.d.a.g request = (d.d.a.g) ((d.d.a.g) baseOptions.l(l_2.f_3, format).l(i_2.a, format)).h(width, height);
            // -1 means no placeholder. The flag-64 default is a colour resource, not -1.
            if (placeholderRes != -1) {
                request.i(placeholderRes);
            }

            // A null errorRes, the flag-4096 default, sets no error image.
            if (errorRes != null) {
                request.e(errorRes.intValue());
            }

            if (centerCrop) {
                request.q(k_2.c, new d.d.a.l.v.d.i_2());
            }

            // The listener receives null instead of progressBar, so its hide step does nothing for
            // requests built here.
            ImageLoadListener listener = new ImageLoadListener(null, context, preferArgb, width, height, placeholderRes,
                    errorRes, centerCrop, onSuccess, consumeResource, isUri, url, imageView);
            if (request.K == null) {
                request.K = new ArrayList<>();
            }
            request.K.add(listener);
            d.d.a.g builder = (d.d.a.g) request.d(d.d.a.l.t.k_2.c_3);
            // With isUri, url is parsed into a Uri; otherwise the string itself is used. Both
            // branches set M to true.
            if (isUri) {
                builder.J = Uri.parse(url);
                builder.M = true;
            } else {
                builder.J = url;
                builder.M = true;
            }

            d.d.a.r.j_2.a();
            // Pick a transformation that fits the view's scale type.
            d.d.a.p.a targetOptions;
            // A scale-type transformation is added only if bit 2048 of builder.e is clear,
            // builder.r is set and the view has a scale type. Otherwise builder is used unchanged.
            if (!d.d.a.p.a.f(builder.e, 2048) && builder.r && imageView.getScaleType() != null) {
                // Cases 3 to 5 share one transformation, and case 6 repeats case 2.
                switch (g$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                    case 1:
                        targetOptions = builder.b_4().g(k_2.c, new d.d.a.l.v.d.i_2());
                        break;
                    case 2:
                        targetOptions = builder.b_4().g(k_2.b, new d.d.a.l.v.d.j_2());
                        targetOptions.C = true;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        targetOptions = builder.b_4().g(k_2.a, new d.d.a.l.v.d.p_2());
                        targetOptions.C = true;
                        break;
                    case 6:
                        targetOptions = builder.b_4().g(k_2.b, new d.d.a.l.v.d.j_2());
                        targetOptions.C = true;
                        break;
                    default:
                        targetOptions = builder;
                        break;
                }
            } else {
                targetOptions = builder;
            }

            Class transcodeClass = builder.G;
            d.d.a.p.h.e target;
            // builder.G chooses the target: Bitmap gets one view target, any Drawable subtype
            // another, and any other class throws IllegalArgumentException.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new d.d.a.p.h.b(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new d.d.a.p.h.d_2(imageView);
            }
            builder.v(target, null, targetOptions, d.d.a.r.e.a);
        }
    }
}
