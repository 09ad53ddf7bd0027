/*
 * Feeds the reminder screen through three LiveData holders and does every settings write on an IO
 * coroutine started by launchIo. Saving a whole ReminderSetting or changing just its notification
 * mode runs one of two SuspendLambda bodies. Each body writes the AppSettings singleton, then
 * posts the stored notification mode to modeLiveData and the full setting to settingLiveData
 * through refreshSetting. The DatabaseHolder is only null-checked on these paths. Since values
 * arrive by postValue, observers see them on the main thread some time after the public method
 * returns.
 */
package com.dorvetor.drinkwater.ui.reminder;

import androidx.lifecycle.MutableLiveData;

import com.dorvetor.drinkwater.ui.base.BaseViewModel;

import app.model.catalog.ScheduleManualItem;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.ResultKt;
import app.settings.AppSettings;
import app.settings.ReminderChannel;
import app.settings.ReminderSetting;
import app.water.shared.data.livedata.SingleLiveEvent;
import app.reminder.DatabaseHolder;
import app.reminder.LoadManualReminderAction;
import app.reminder.SetReminderModeContinuation;
import app.settings.ReminderTimeMode;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderViewModel extends BaseViewModel {
    /**
     * Set by the constructor; on the paths shown it is only checked for null before AppSettings is
     * used.
     */
    public final DatabaseHolder repository;
    public MutableLiveData<List<ScheduleManualItem>> reminderList;
    public SingleLiveEvent<ReminderChannel> modeLiveData;
    /**
     * Receives the complete ReminderSetting after every save or mode change, read back from
     * AppSettings rather than taken from the argument.
     */
    public MutableLiveData<ReminderSetting> settingLiveData;

    @DebugMetadata(c = "com.dorvetor.drinkwater.ui.reminder.ReminderViewModel$setReminderNotificationMode$1", f = "ReminderViewModel.kt", l = {}, m = "invokeSuspend")
    static final class SetNotificationModeLambda extends SuspendLambda implements Function1<Object, Object> {
        final ReminderChannel channel;
        final ReminderViewModel viewModel;

        SetNotificationModeLambda(ReminderViewModel reminderViewModel, ReminderChannel reminderChannel, Continuation completion) {
            super(1, completion);
            this.channel = reminderChannel;
            this.viewModel = reminderViewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, before any setting is touched.
            ResultKt.throwOnFailure(result);
            DatabaseHolder repository = this.viewModel.repository;
            ReminderChannel mode = this.channel;
            Objects.requireNonNull(repository);
            Intrinsics.checkParameterIsNotNull(mode, "mode");
            AppSettings appSettings = AppSettings.INSTANCE;
            ReminderSetting reminderSetting = appSettings.getReminderSetting();
            reminderSetting.setNotificationMode(mode);
            // Writing the changed object back with setReminderSetting is the step that stores it;
            // both posts below read the stored value back afterwards.
            appSettings.setReminderSetting(reminderSetting);
            SingleLiveEvent<ReminderChannel> singleLiveEvent = this.viewModel.modeLiveData;
            // Posts the mode as read back from AppSettings after the write, not the channel
            // argument.
            singleLiveEvent.postValue(appSettings.getReminderSetting().notificationMode);
            this.viewModel.refreshSetting();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Continuation<?> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            return (Continuation<Unit>) (Continuation) new SetNotificationModeLambda(this.viewModel, this.channel, completion);
        }

        @Override
        public final Object invoke(Object completionObject) {
            Continuation completion = (Continuation) completionObject;
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            SetNotificationModeLambda lambda = new SetNotificationModeLambda(this.viewModel, this.channel, completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
    }

    /**
     * Reads the current ReminderSetting from AppSettings on each call; nothing is cached in the
     * view model.
     */
    public final ReminderSetting getSetting() {
        DatabaseHolder databaseHolder = this.repository;
        Objects.requireNonNull(databaseHolder);
        return AppSettings.INSTANCE.getReminderSetting();
    }

    /**
     * Uses postValue, so it can be called from the IO coroutines; observers receive the value on
     * the main thread.
     */
    public final void refreshSetting() {
        this.settingLiveData.postValue(getSetting());
    }

    /**
     * Replaces the stored setting with the given object as a whole, on an IO coroutine; this
     * method returns before the write happens.
     */
    public final void saveReminderSetting(ReminderSetting reminderSetting) {
        Intrinsics.checkParameterIsNotNull(reminderSetting, "setting");
        AppExtensionsKt.launchIo(new SaveReminderSettingLambda(this, reminderSetting, null));
    }

    public final void setReminderNotificationMode(ReminderChannel reminderChannel) {
        Intrinsics.checkParameterIsNotNull(reminderChannel, "mode");
        AppExtensionsKt.launchIo(new SetNotificationModeLambda(this, reminderChannel, null));
    }

    /**
     * Changes only the time mode; see SetReminderModeContinuation.
     */
    public final void setReminderMode(ReminderTimeMode reminderTimeMode) {
        AppExtensionsKt.launchIo(new SetReminderModeContinuation(this, reminderTimeMode, null));
    }

    /**
     * Posts today's active manual reminders to reminderList; see LoadManualReminderAction.
     */
    public final void reminderManual() {
        AppExtensionsKt.launchIo(continuation -> new LoadManualReminderAction(this).run(continuation));
    }

    @DebugMetadata(c = "com.dorvetor.drinkwater.ui.reminder.ReminderViewModel$saveReminderSetting$1", f = "ReminderViewModel.kt", l = {}, m = "invokeSuspend")
    static final class SaveReminderSettingLambda extends SuspendLambda implements Function1<Object, Object> {
        final ReminderSetting newSetting;
        final ReminderViewModel viewModel;

        SaveReminderSettingLambda(ReminderViewModel reminderViewModel, ReminderSetting reminderSetting, Continuation completion) {
            super(1, completion);
            this.viewModel = reminderViewModel;
            this.newSetting = reminderSetting;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            DatabaseHolder repository = this.viewModel.repository;
            ReminderSetting setting = this.newSetting;
            Objects.requireNonNull(repository);
            Intrinsics.checkParameterIsNotNull(setting, "setting");
            AppSettings appSettings = AppSettings.INSTANCE;
            appSettings.setReminderSetting(setting);
            SingleLiveEvent<ReminderChannel> singleLiveEvent = this.viewModel.modeLiveData;
            // Both lambdas post in the same order: first the mode, then the full setting via
            // refreshSetting.
            singleLiveEvent.postValue(appSettings.getReminderSetting().notificationMode);
            this.viewModel.refreshSetting();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Continuation<?> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            return (Continuation<Unit>) (Continuation) new SaveReminderSettingLambda(this.viewModel, this.newSetting, completion);
        }

        @Override
        public final Object invoke(Object completionObject) {
            Continuation completion = (Continuation) completionObject;
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            SaveReminderSettingLambda lambda = new SaveReminderSettingLambda(this.viewModel, this.newSetting, completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
    }

    /**
     * All three holders start empty and nothing is loaded here, so observers get no value until
     * one of the methods posts one.
     */
    public ReminderViewModel(DatabaseHolder databaseHolder) {
        Intrinsics.checkParameterIsNotNull(databaseHolder, "mRepository");
        this.repository = databaseHolder;
        this.settingLiveData = new MutableLiveData<>();
        this.reminderList = new MutableLiveData<>();
        this.modeLiveData = new SingleLiveEvent<>();
    }
}
