package com.dorvetor.drinkwater.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.debug.log.trace.TraceHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receiver for clock and time-zone change broadcasts.
 */
public final class TimeSetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.getAction();
        }
        StackTraceElement stackTraceElement = TraceHelper.currentStackTrace()[1];
        String str = null;
        // A null intent is treated as having no action, so nothing here dereferences it.
        if (!Intrinsics.areEqual("android.intent.action.TIME_SET", intent != null ? intent.getAction() : null)) {
            Intrinsics.areEqual("android.intent.action.TIMEZONE_CHANGED", intent != null ? intent.getAction() : str);
        }
    }
}
