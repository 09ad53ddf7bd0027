/*
 * Runs when weekdays have been picked for a new reminder. It launches an AddScheduleAction through
 * launchIo with the host fragment's view model, the stored hour and minute, and the picked
 * weekdays. It then shows a short toast with the add-succeeded message on the host fragment.
 */
package app.reminder.manual;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.common.ToastDuration;
import app.common.ToastHelper;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WeekdaysPickedAction extends Lambda implements Function1 {
    public final WeekdayPickerAction owner;
    public final int hour;
    public final int minute;

    @Override
    public Object invoke(Object value) {
        ArrayList weekDays = (ArrayList) value;
        ManualViewModel viewModel = owner.host.getViewModel();
        // Hour and minute are copied into locals so the launched block captures plain values.
        int hour = this.hour;
        int minute = this.minute;

        AppExtensionsKt.launchIo(continuation -> new AddScheduleAction(viewModel, hour, minute, weekDays).run(continuation));
        String message = owner.host.getString(R.string.add_succeed);
        // The toast is shown as soon as launchIo returns, without waiting for any result from the
        // add.
        ToastHelper.Companion.show(owner.host.getContext(), message, ToastDuration.SHORT);

        return Unit.INSTANCE;
    }

    public WeekdaysPickedAction(WeekdayPickerAction owner, int hour, int minute) {
        super(1);
        this.owner = owner;
        this.hour = hour;
        this.minute = minute;
    }
}
