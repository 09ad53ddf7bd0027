/*
 * parent supplies only the context; the layout is inflated into root with attachToRoot as given,
 * and a null result throws with message. When attachToRoot is true, LayoutInflater returns root
 * rather than the new row.
 */
package common.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a list row from the parent's context; the message names the call for the null check.
 */
public final class LayoutInflaters {

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
        Intrinsics.checkExpressionValueIsNotNull(view, message);
        return view;
    }
}
