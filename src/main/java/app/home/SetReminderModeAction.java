/*
 * Coroutine body of the home view model's setReminderNotificationMode. It reads the reminder
 * setting, changes its notification mode, writes it back to AppSettings, then refreshes the view
 * model. Without suspension points, one invokeSuspend call does all of it.
 */
package app.home;

import com.dorvetor.drinkwater.ui.home.HomeViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.ResultKt;
import app.settings.AppSettings;
import app.settings.ReminderChannel;
import app.settings.ReminderSetting;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.dorvetor.drinkwater.ui.home.HomeViewModel$setReminderNotificationMode$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetReminderModeAction extends SuspendLambda implements Function1<Object, Object> {
    public final HomeViewModel model;
    // The chosen channel is kept so that create and invoke can copy it into new instances.
    public final ReminderChannel mode;

    public SetReminderModeAction(HomeViewModel homeViewModel, ReminderChannel reminderChannel, Continuation continuation) {
        super(1, continuation);
        this.model = homeViewModel;
        this.mode = reminderChannel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // The new instance keeps the same model and mode but takes the new completion.
        return (Continuation<Unit>) (Continuation) new SetReminderModeAction(this.model, this.mode, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Runs the body at once on a new instance and returns Unit.
        SetReminderModeAction action = new SetReminderModeAction(this.model, this.mode, continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed incoming result is rethrown before settings are touched.
        ResultKt.throwOnFailure($result);
        AppSettings settings = AppSettings.INSTANCE;
        ReminderSetting setting = settings.getReminderSetting();
        // Only the mode changes. Writing back the whole object stores it alongside the other
        // fields as they were read.
        setting.setNotificationMode(this.mode);
        settings.setReminderSetting(setting);
        // Called only after the write, so the refresh comes after the new mode has been saved.
        this.model.refresh();
        return Unit.INSTANCE;
    }
}
