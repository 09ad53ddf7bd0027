/*
 * Handles taps in the popup menu shown for one manual reminder schedule item. Editing the time or
 * the weekdays opens a picker on the owning fragment. Once the user confirms, the picker's
 * callback changes the item in place and saves it through the fragment's view model. Deleting
 * hands the item to a suspending job. The listener holds the item and the popup handler given at
 * construction, so one is built for each item.
 */
package app.reminder.manual;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.model.catalog.ScheduleManualItem;
import app.model.catalog.Weekday;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.TimeOfDay;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ManualItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ScheduleManualItem scheduleItem;
    public final SchedulePopupHandler parent;

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        // Every branch returns true, so the menu treats every tap as handled, including unknown
        // ids that do nothing.
        switch (menuItem.getItemId()) {
            case R.id.edit_time: {
                final ManualReminderFragment fragment = this.parent.fragment;
                final String title = fragment.getString(R.string.common_set_time);
                // The picker opens at the item's current hour and minute, and its callback later
                // writes into this same TimeOfDay object.
                final TimeOfDay currentTime = this.scheduleItem.reminderTime;
                // Stores the picked time on the item and saves it
                final class TimeSetAction extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object hourValue, Object minuteValue) {
                        final int hour = ((Number) hourValue).intValue();
                        final int minute = ((Number) minuteValue).intValue();
                        final TimeOfDay itemTime = ManualItemMenuListener.this.scheduleItem.reminderTime;
                        // The fields are written in place, so a pick of 7 and 30 sets the item to
                        // 7:30 and every holder of this item object sees it without a new object
                        // being made.
                        itemTime.hour = hour;
                        itemTime.minute = minute;
                        final ManualReminderFragment owner = ManualItemMenuListener.this.parent.fragment;
                        // The second parameter is given its declared default, true.
                        owner.getViewModel().saveScheduleItem(ManualItemMenuListener.this.scheduleItem, true);
                        return Unit.INSTANCE;
                    }

                    TimeSetAction() {
                        // The 2 passed to Lambda is the function's arity, matching the two
                        // arguments invoke takes.
                        super(2);
                    }
                }
                ManualReminderFragment.setupTimePicker(fragment, title, null, currentTime.hour, currentTime.minute, new TimeSetAction(), null, 34);
                return true;
            }
            case R.id.delete: {
                // The view model is fetched at tap time and captured by the deletion job.
                final ManualViewModel viewModel = this.parent.fragment.getViewModel();
                // The deletion runs inside the suspending block handed to launchIo, and the
                // continuation is passed through to DeleteScheduleItemAction.
                AppExtensionsKt.launchIo(continuation -> new DeleteScheduleItemAction(viewModel, this.scheduleItem).run(continuation));
                return true;
            }
            case R.id.edit_weekdays: {
                final ManualReminderFragment fragment = this.parent.fragment;
                // The picker gets the item's own days list, which the callback below then
                // overwrites.
                final ArrayList<Weekday> days = this.scheduleItem.weekdays.days;
                // Replaces the item's weekdays with the picked ones and saves it
                final class WeekdaysSetAction extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object chosenDays) {
                        final ArrayList weekDays = (ArrayList) chosenDays;
                        final ArrayList itemDays = ManualItemMenuListener.this.scheduleItem.weekdays.days;
                        // Clearing and then adding keeps the same list object, so the weekdays
                        // holder is not replaced; a list of one day and a pick of two days leaves
                        // exactly those two.
                        itemDays.clear();
                        itemDays.addAll(weekDays);
                        final ManualReminderFragment owner = ManualItemMenuListener.this.parent.fragment;
                        owner.getViewModel().saveScheduleItem(ManualItemMenuListener.this.scheduleItem, true);
                        return Unit.INSTANCE;
                    }

                    WeekdaysSetAction() {
                        super(1);
                    }
                }
                fragment.showWeekdayPicker(days, new WeekdaysSetAction(), null, null);
                return true;
            }
            default: {
                return true;
            }
        }
    }

    public ManualItemMenuListener(final SchedulePopupHandler parent, final ScheduleManualItem scheduleItem) {
        this.parent = parent;
        this.scheduleItem = scheduleItem;
    }
}
