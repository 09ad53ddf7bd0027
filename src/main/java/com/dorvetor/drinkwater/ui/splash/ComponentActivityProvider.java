/*
 * Zero-argument function that, when invoked, builds a Koin ViewModelOwner from the wrapped
 * activity, passing the same activity for both arguments; SplashActivity hands it to
 * SplashViewModelProvider as the owner producer.
 */
package com.dorvetor.drinkwater.ui.splash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ComponentActivityProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return ViewModelOwner.Companion.from(this.activity, this.activity);
    }

    public ComponentActivityProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
