/*
 * Zero-argument function that resolves SplashViewModel from the Koin container attached to the
 * given activity. It forwards the stored qualifier, extras producer, owner producer and parameters
 * unchanged to KoinExtKt.getViewModel, together with the view model's KClass. SplashActivity wraps
 * it in a lazy, so the lookup happens on first use.
 */
package com.dorvetor.drinkwater.ui.splash;

import androidx.activity.ComponentActivity;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SplashViewModelProvider extends Lambda implements Function0 {
    /**
     * Null fields are passed to Koin as they are; SplashActivity supplies only the activity and an
     * owner producer.
     */
    public final Function0 extrasProducer;
    public final Qualifier qualifier;

    public final Function0 ownerProducer;

    public final Function0 parameters;
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SplashViewModel.class);
        return KoinExtKt.getViewModel(
                ComponentCallbackExtKt.getKoin(this.activity),
                this.qualifier,
                this.extrasProducer,
                this.ownerProducer,
                viewModelClass,
                this.parameters);
    }

    public SplashViewModelProvider(
            ComponentActivity componentActivity,
            Qualifier qualifier,
            Function0 extrasProducer,
            Function0 ownerProducer,
            Function0 parameters) {
        // The 0 passed to Lambda is this function's arity, matching Function0.
        super(0);
        this.activity = componentActivity;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.ownerProducer = ownerProducer;
        this.parameters = parameters;
    }
}
