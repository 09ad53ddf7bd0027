package com.dorvetor.drinkwater.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.debug.log.trace.StackTraceUtil;
import app.placeholder.Sentinel;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Receiver for clock and time-zone change broadcasts.
 */
public final class TimeSetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.getAction();
        }
        StackTraceElement stackTraceElement = StackTraceUtil.getStackTrace()[1];
        // A null intent is treated as having no action, so nothing here dereferences it.
        // A clock or time-zone change lets home move back to the current day.
        if (Intrinsics.areEqual(Intent.ACTION_TIME_CHANGED, intent != null ? intent.getAction() : null)
                || Intrinsics.areEqual(Intent.ACTION_TIMEZONE_CHANGED, intent != null ? intent.getAction() : null)) {
            EventBus.getDefault().post(new Sentinel());
        }
    }
}
