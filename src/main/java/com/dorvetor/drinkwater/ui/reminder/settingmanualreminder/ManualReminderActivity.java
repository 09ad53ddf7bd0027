/*
 * Hosts one ManualReminderFragment and makes the back key undo on-screen states one step at a time
 * before leaving. If the fragment's schedule adapter is in multi-selection, a back press returns
 * it to single selection and shows the add button again. Otherwise it removes the time picker, or
 * failing that the weekday picker, if that picker is attached to the fragment's container. Only
 * when none of these applies does the default back handling run. findCachedViewById keeps a lazily
 * created id-to-view map for the activity's own lookups.
 */
package com.dorvetor.drinkwater.ui.reminder.settingmanualreminder;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.R;

import app.ui.base.SelectionMode;
import outline.OutlineSupport;
import app.ui.activity.FragmentWrapperActivity;
import app.reminder.manual.ManualReminderFragment;
import app.ui.reminder.manual.ReminderAdapter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ManualReminderActivity extends FragmentWrapperActivity {
    public HashMap viewCache;
    public final ManualReminderFragment manualReminderFragment = new ManualReminderFragment();

    @Override
    public Fragment createFragment() {
        return this.manualReminderFragment;
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    // Leaves multi-selection or closes an open picker before leaving the screen.
    @Override
    public void onBackPressed() {
        ManualReminderFragment manualReminderFragment = this.manualReminderFragment;
        ReminderAdapter scheduleAdapter = manualReminderFragment.scheduleAdapter;
        if (scheduleAdapter.getSelectionMode() == SelectionMode.MULTI) {
            // Leaving multi-selection also makes the add button visible.
            scheduleAdapter.setSelectionMode(SelectionMode.SINGLE);
            AppCompatImageView imageView = (AppCompatImageView) manualReminderFragment.findCachedView(R.id.ivAddManualReminder);
            OutlineSupport.setCheckedVisibility(imageView, "ivAddManualReminder", imageView, "$this$visible", View.VISIBLE);
            return;
        }
        ViewGroup container = (ConstraintLayout) manualReminderFragment.findCachedView(R.id.container);
        Intrinsics.checkExpressionValueIsNotNull(container, "container");
        // -1 means the time picker is not a child, so only an attached picker is removed, and at
        // most one per press.
        if (container.indexOfChild(manualReminderFragment.getTimePickerView()) != -1) {
            ((ConstraintLayout) manualReminderFragment.findCachedView(R.id.container)).removeView(manualReminderFragment.getTimePickerView());
            return;
        }
        ViewGroup container2 = (ConstraintLayout) manualReminderFragment.findCachedView(R.id.container);
        Intrinsics.checkExpressionValueIsNotNull(container2, "container");
        // The weekday picker is only checked when the time picker is not shown, so one press never
        // closes both.
        if (container2.indexOfChild(manualReminderFragment.getWeekdayPickerView()) != -1) {
            ((ConstraintLayout) manualReminderFragment.findCachedView(R.id.container)).removeView(manualReminderFragment.getWeekdayPickerView());
            return;
        }
        super.onBackPressed();
    }
}
