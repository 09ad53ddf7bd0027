/*
 * Pass-through screen that, within onCreate, posts a sticky Stub event on the default EventBus,
 * starts HomeActivity and finishes itself. Whether HomeActivity.isResumed is set decides the
 * intent flags and whether the "extra_show_ads" extra is added.
 */
package com.dorvetor.drinkwater.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.home.HomeActivity;

import app.placeholder.Stub;
import app.ui.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;

public final class DrinkResultActivity extends BaseActivity {
    static {
        new Companion(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drink;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = new Intent(this, HomeActivity.class);
        // A sticky post stays stored on the bus, so a subscriber that registers after this
        // activity has finished still receives the Stub.
        EventBus.getDefault().postSticky(new Stub());
        if (!HomeActivity.isResumed) {
            intent.putExtra("extra_show_ads", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
