/*
 * Handles the schedule view. Choosing a notification channel saves it through a
 * SetReminderModeAction on an IO job. The settings button opens ReminderActivity and closes the
 * view. Dismiss only closes the view.
 */
package app.home;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.drink.view.AlarmSettingView;
import app.settings.ReminderChannel;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.home.HomeViewModel;
import com.dorvetor.drinkwater.ui.reminder.ReminderActivity;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connects the schedule view's callbacks to the home fragment.
 */
public final class ReminderListener implements AlarmSettingView.ScheduleViewListener {
    public final HomeFragment homeFragment;

    public ReminderListener(HomeFragment owner) {
        this.homeFragment = owner;
    }

    @Override
    public void onTimeSelected(ReminderChannel reminderNotificationMode) {
        Intrinsics.checkNotNullParameter(reminderNotificationMode, "reminderNotificationMode");
        HomeViewModel model = this.homeFragment.getHomeViewModel();
        // Passed with a null continuation; its invoke makes a fresh instance bound to the
        // completion it receives.
        AppExtensionsKt.launchIo(new SetReminderModeAction(model, reminderNotificationMode, null));
    }

    @Override
    public void onSettingClick() {
        HomeFragment fragment = this.homeFragment;
        // The reminder screen is started before the schedule view is removed from the container.
        fragment.startActivity(new Intent(fragment.getContext(), ReminderActivity.class));
        ((ConstraintLayout) this.homeFragment.findCachedView(R.id.container)).removeView(this.homeFragment.getScheduleView());
    }

    @Override
    public void onDismiss() {
        ((ConstraintLayout) this.homeFragment.findCachedView(R.id.container)).removeView(this.homeFragment.getScheduleView());
    }
}
