/*
 * Rate-prompt action that tries to open the app's market page. It then removes the rate prompt and
 * finishes the activity. A missing market app ends in a short toast, not an exception.
 */
package app.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorvetor.drinkwater.R;

import app.common.ToastDuration;
import app.common.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenStoreAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public OpenStoreAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    /**
     * Opens the store page when a context exists; rate prompt removal and finishing follow whether
     * the store opened, failed or the context was null.
     */
    @Override
    public Object invoke() {
        // getContext is null when the fragment is detached; the store step is then skipped.
        Context fragmentContext = this.fragment.getContext();
        if (fragmentContext != null) {
            Intrinsics.checkNotNullParameter(fragmentContext, "$this$openAppInStore");
            Uri uri = Uri.parse("market://details?id=" + fragmentContext.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                fragmentContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                String message = fragmentContext.getString(R.string.common_unable_find_market);
                ToastHelper.Companion.show(fragmentContext, message, ToastDuration.SHORT);
            }
        }
        HomeFragment.removeRateDialog(this.fragment);

        // The activity is finished after the store is launched, even when the launch succeeded.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
