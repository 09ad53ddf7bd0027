/*
 * Handles a child click on a schedule row by showing a popup menu anchored to the clicked view.
 * The menu is inflated from the edit_schedule resource and aligned to the top and end. Its item
 * clicks go to a ManualItemMenuListener built with this handler and the clicked
 * ScheduleManualItem.
 */
package app.reminder.manual;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.model.catalog.ScheduleManualItem;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SchedulePopupHandler extends Lambda implements Function3 {
    public final ManualReminderFragment fragment;

    public SchedulePopupHandler(ManualReminderFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object anchor, Object position, Object item) {
        View view = (View) anchor;
        ((Number) position).intValue();
        ScheduleManualItem scheduleItem = (ScheduleManualItem) item;

        PopupMenu menu = new PopupMenu(this.fragment.requireContext(), view);
        menu.setGravity(Gravity.TOP | Gravity.END);
        menu.getMenuInflater().inflate(R.menu.edit_schedule, menu.getMenu());
        menu.setOnMenuItemClickListener(new ManualItemMenuListener(this, scheduleItem));
        menu.show();

        return Unit.INSTANCE;
    }
}
