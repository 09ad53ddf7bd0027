/*
 * Coroutine body that ReminderSwitchListener builds with a null completion and then launches.
 * invoke and create copy it with the caller's completion. invoke calls invokeSuspend directly on
 * the copy, which finishes in one pass because it never suspends.
 */
package app.reminder;

import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.ResultKt;
import app.settings.AppSettings;
import app.settings.ReminderSetting;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the flag in isEnabled of the reminder setting in AppSettings. Unlike setting the mode,
 * it posts no live data and triggers no refresh.
 */
@DebugMetadata(c = "com.dorvetor.drinkwater.ui.reminder.ReminderViewModel$setVibration$1", f = "ReminderViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetVibrationContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {

    public final ReminderViewModel viewModel;

    // The switch's checked state, stored unchanged into the setting.
    public final boolean vibrationEnabled;

    public SetVibrationContinuation(ReminderViewModel reminderViewModel, boolean enabled, Continuation continuation) {
        super(1, continuation);
        this.viewModel = reminderViewModel;
        this.vibrationEnabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The body's return value is discarded; invoke always returns Unit.
        SetVibrationContinuation setVibration = new SetVibrationContinuation(this.viewModel, this.vibrationEnabled, completion);
        Unit unit = Unit.INSTANCE;
        setVibration.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation) new SetVibrationContinuation(this.viewModel, this.vibrationEnabled, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result. invoke passes Unit, so this does not throw on that path.
        ResultKt.throwOnFailure(result);
        DatabaseHolder databaseHolder = this.viewModel.repository;
        boolean enabled = this.vibrationEnabled;
        // Throws if the view model has no repository, before any setting is read.
        Objects.requireNonNull(databaseHolder);
        AppSettings appSettings = AppSettings.INSTANCE;
        // Reads the whole setting, changes one field and writes it back. With isEnabled stored as
        // true and the switch turned off, false is saved and every other field keeps its stored
        // value.
        ReminderSetting setting = appSettings.getReminderSetting();
        setting.isEnabled = enabled;
        appSettings.setReminderSetting(setting);
        return Unit.INSTANCE;
    }
}
