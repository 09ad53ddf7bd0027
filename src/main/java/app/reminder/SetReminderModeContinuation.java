/*
 * Coroutine body that changes the reminder time mode. invoke and create each copy this instance
 * with the caller's completion, so the constructed object works as a template. invoke runs
 * invokeSuspend directly on the copy because the body has no suspension point. The body writes the
 * mode into the stored ReminderSetting, posts to the view model's modeLiveData and then asks the
 * view model to refresh.
 */
package app.reminder;

import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel;

import androidx.lifecycle.MutableLiveData;
import app.settings.AppSettings;
import app.settings.ReminderChannel;
import app.settings.ReminderSetting;
import app.settings.ReminderTimeMode;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.ResultKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.dorvetor.drinkwater.ui.reminder.ReminderViewModel$setReminderMode$1", f = "ReminderViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetReminderModeContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {

    public final ReminderViewModel viewModel;

    public final ReminderTimeMode mode;

    public SetReminderModeContinuation(ReminderViewModel reminderViewModel, ReminderTimeMode reminderTimeMode, Continuation continuation) {
        super(1, continuation);
        this.viewModel = reminderViewModel;
        this.mode = reminderTimeMode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The copy holds the same view model and mode; the template itself never runs its body.
        SetReminderModeContinuation setReminderMode = new SetReminderModeContinuation(this.viewModel, this.mode, completion);
        Unit unit = Unit.INSTANCE;
        setReminderMode.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation) new SetReminderModeContinuation(this.viewModel, this.mode, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure. invoke always passes Unit, so that path never throws
        // here.
        ResultKt.throwOnFailure(result);
        DatabaseHolder databaseHolder = this.viewModel.repository;
        ReminderTimeMode mode = this.mode;
        // Throws if the view model has no repository, before the settings are touched.
        Objects.requireNonNull(databaseHolder);
        Intrinsics.checkNotNullParameter(mode, "mode");
        AppSettings appSettings = AppSettings.INSTANCE;
        // Read-modify-write on the AppSettings singleton. Only timeMode changes before the setting
        // is written back, so its other fields keep their stored values.
        ReminderSetting setting = appSettings.getReminderSetting();
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        setting.timeMode = mode;
        appSettings.setReminderSetting(setting);
        MutableLiveData<ReminderChannel> modeLiveData = this.viewModel.modeLiveData;
        // The value is read back from AppSettings after the write. postValue delivers it to
        // observers on the main thread later, not during this call.
        modeLiveData.postValue(appSettings.getReminderSetting().notificationMode);
        // Runs after the write, so the refresh reads the new mode.
        this.viewModel.refreshSetting();
        return Unit.INSTANCE;
    }
}
