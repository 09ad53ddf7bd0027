/*
 * Coroutine body of the home view model's loadSettingInfo. It reads the reminder setting from
 * AppSettings, posts it to reminderSettingLive, then starts a separate IO job that loads reminder
 * times. The body has no suspension points, so it completes in one invokeSuspend call.
 */
package app.home;

import com.dorvetor.drinkwater.ui.home.HomeViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.ResultKt;
import app.settings.AppSettings;
import app.settings.ReminderSetting;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.dorvetor.drinkwater.ui.home.HomeViewModel$loadSettingInfo$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadSettingInfoAction extends SuspendLambda implements Function1<Object, Object> {
    public final HomeViewModel model;

    public LoadSettingInfoAction(HomeViewModel homeViewModel, Continuation continuation) {
        super(1, continuation);
        this.model = homeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Makes a fresh instance bound to the given completion, so no state is shared between
        // runs.
        return (Continuation<Unit>) (Continuation) new LoadSettingInfoAction(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // invoke also builds a fresh instance, then runs its body at once and returns Unit.
        LoadSettingInfoAction action = new LoadSettingInfoAction(this.model, continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the incoming result is a failure, before any setting is read.
        ResultKt.throwOnFailure($result);
        ReminderSetting setting = AppSettings.INSTANCE.getReminderSetting();
        // postValue may be called off the main thread; observers receive the value on the main
        // thread.
        this.model.reminderSettingLive.postValue(setting);
        HomeViewModel viewModel = this.model;
        // The reminder times load in their own job, which is not awaited. This run ends without
        // waiting for the times.
        AppExtensionsKt.launchIo(c -> LoadReminderTimesCoroutineKt.loadReminderTimesCoroutine(viewModel, c));
        return Unit.INSTANCE;
    }
}
