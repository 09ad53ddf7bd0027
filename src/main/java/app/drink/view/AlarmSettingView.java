/*
 * Builds a reminder-mode panel from an inflated layout: three mode icons (off, silent, auto), a
 * label showing the chosen mode's tag text, a list of reminder times and two text buttons. Each
 * click goes through AlarmClickListener, whose action code picks the icon to animate, the
 * ReminderChannel or callback sent to the ScheduleViewListener, and whether the time list is
 * shown. setReminderSettingInfo drives the same icon animation from stored settings without
 * calling the listener. All child lookups go through findViewCached, which memoizes them in
 * viewCache, and alarmViews holds the three icons so only the animated one stays selected.
 */
package app.drink.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.ReminderChannel;
import app.settings.ReminderSetting;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.widget.RecyclerViewMaxHeight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmSettingView extends TouchBlockLayout {
    /**
     * Lazily created map from view id to the child view found for it.
     */
    public HashMap viewCache;
    /**
     * The three mode icons, added in the constructor in off, silent, auto order; animateIconTo
     * marks only the animated one as selected.
     */
    public ArrayList<View> alarmViews;
    public ReminderTimeAdapter adapter;
    /**
     * Background drawables revealed for the off, silent and auto modes respectively.
     */
    public int offIconRes;
    public int silentIconRes;
    public int autoIconRes;
    public AlarmSettingView.ScheduleViewListener listener;

    /**
     * Shows the stored mode without notifying the listener: notificationMode ordinal 0, 1 or 2
     * picks the off, silent or auto icon, animated over 10 ms, and the time list is hidden only
     * for ordinal 0; any other ordinal changes nothing.
     */
    public final void setReminderSettingInfo(ReminderSetting reminderSettingInfo) {
        int ordinal = reminderSettingInfo.notificationMode.ordinal();
        AppCompatImageView icon;
        int viewId;
        View rcvAlarms;
        switch (ordinal) {
            case 0:
                viewId = R.id.ivAlarmOff;
                icon = (AppCompatImageView) this.findViewCached(viewId);
                this.animateIconTo(icon, this.offIconRes, 10);
                viewId = R.id.rcvAlarms;
                rcvAlarms = (RecyclerViewMaxHeight) this.findViewCached(viewId);
                rcvAlarms.setVisibility(View.GONE);
                break;
            case 1:
                viewId = R.id.ivAlarmSilent;
                icon = (AppCompatImageView) this.findViewCached(viewId);
                this.animateIconTo(icon, this.silentIconRes, 10);
                viewId = R.id.rcvAlarms;
                rcvAlarms = (RecyclerViewMaxHeight) this.findViewCached(viewId);
                rcvAlarms.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewId = R.id.ivAlarmAuto;
                icon = (AppCompatImageView) this.findViewCached(viewId);
                this.animateIconTo(icon, this.autoIconRes, 10);
                viewId = R.id.rcvAlarms;
                rcvAlarms = (RecyclerViewMaxHeight) this.findViewCached(viewId);
                rcvAlarms.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the list's data through the adapter's setData.
     */
    public final void setScheduleReminderTimes(List<? extends ReminderItem> scheduleTimes) {
        this.adapter.setData(scheduleTimes);
    }

    // Selects the given mode icon and reveals its background from the icon's center.
    public final void animateIconTo(View view, @DrawableRes int iconRes, int durationMs) {
        // An already selected icon is left alone, so repeating a click or restoring the same mode
        // starts no animation and leaves the label as it is.
        if (!view.isSelected()) {
            // The reveal center is the icon's midpoint in parent coordinates; for example an icon
            // 48 px wide at x 100 gives cx = 124.
            float cx = view.getWidth() / 2.0F + view.getX();
            float cy = view.getHeight() / 2.0F + view.getY();

            for (View it : this.alarmViews) {
                it.setSelected(Intrinsics.areEqual(it, view));
            }

            // The tag set in the constructor holds the mode's label; a missing or non-string tag
            // shows an empty label.
            Object tagValue = view.getTag();
            if (!(tagValue instanceof String)) {
                tagValue = null;
            }

            String tag = (String) tagValue;
            int modeViewId = R.id.tvReminderNotificationMode;
            TextView modeView = (AppCompatTextView) this.findViewCached(modeViewId);
            modeView.setText(tag != null ? tag : "");
            int bgViewId = R.id.ivBgAlarm;
            AppCompatImageView bgView = (AppCompatImageView) this.findViewCached(bgViewId);
            Context context = this.getContext();
            // The radius grows from 0 to 0.9 times the screen width; a 1080 px wide screen gives
            // 972 px.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(bgView, (int) cx, (int) cy, 0.0F, AppExtensionsKt.screenWidth(context) * 0.9F);
            circularReveal.setDuration(durationMs);
            circularReveal.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the reveal, the holder behind gets the same drawable, so the next
                    // reveal starts over the mode just shown.
                    int holderId = R.id.ivBgAlarmHolder;
                    AppCompatImageView holderView = (AppCompatImageView) AlarmSettingView.this.findViewCached(holderId);
                    if (holderView != null) {
                        holderView.setBackgroundResource(iconRes);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // The new drawable goes on the revealing view at the start, so the growing
                    // circle shows the new mode over the old one still on the holder.
                    int bgId = R.id.ivBgAlarm;
                    ((AppCompatImageView) AlarmSettingView.this.findViewCached(bgId)).setBackgroundResource(iconRes);
                }
            });
            circularReveal.start();
        }
    }

    /**
     * The listener may be null; every click path checks before calling it.
     */
    public final AlarmSettingView.ScheduleViewListener getOnScheduleViewSetting() {
        return this.listener;
    }

    public final void setOnScheduleViewSetting(AlarmSettingView.ScheduleViewListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the layout into this view before any lookup so findViewCached can find the
     * children, then records the icons, tags them with their localized labels, wires the five
     * click actions and sets up a vertical list backed by the adapter.
     */
    public AlarmSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.alarmViews = new ArrayList<>();
        this.offIconRes = R.drawable.bg_alarm_off;
        this.silentIconRes = R.drawable.bg_alarm_off_when_ahead;
        this.autoIconRes = R.drawable.bg_alarm_auto;
        this.adapter = new ReminderTimeAdapter();
        View.inflate(context, R.layout.view_setup_alarm, this);
        this.alarmViews.add((AppCompatImageView) this.findViewCached(R.id.ivAlarmOff));
        this.alarmViews.add((AppCompatImageView) this.findViewCached(R.id.ivAlarmSilent));
        this.alarmViews.add((AppCompatImageView) this.findViewCached(R.id.ivAlarmAuto));
        ImageView icon = (AppCompatImageView) this.findViewCached(R.id.ivAlarmOff);
        icon.setTag(context.getString(R.string.reminder_off));
        icon = (AppCompatImageView) this.findViewCached(R.id.ivAlarmSilent);
        icon.setTag(context.getString(R.string.reminder_silent));
        icon = (AppCompatImageView) this.findViewCached(R.id.ivAlarmAuto);
        icon.setTag(context.getString(R.string.reminder_auto));
        ((AppCompatImageView) this.findViewCached(R.id.ivAlarmOff)).setOnClickListener(new AlarmSettingView.AlarmClickListener(0, this));
        ((AppCompatImageView) this.findViewCached(R.id.ivAlarmSilent)).setOnClickListener(new AlarmSettingView.AlarmClickListener(1, this));
        ((AppCompatImageView) this.findViewCached(R.id.ivAlarmAuto)).setOnClickListener(new AlarmSettingView.AlarmClickListener(2, this));
        ((TextView) this.findViewCached(R.id.tvOK)).setOnClickListener(new AlarmSettingView.AlarmClickListener(3, this));
        ((TextView) this.findViewCached(R.id.tvReminderSetting)).setOnClickListener(new AlarmSettingView.AlarmClickListener(4, this));
        int recyclerId = R.id.rcvAlarms;
        RecyclerView recyclerView = (RecyclerViewMaxHeight) this.findViewCached(recyclerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView = (RecyclerViewMaxHeight) this.findViewCached(recyclerId);
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Default-argument constructor: bit 2 of mask replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0; the context-only constructor passes 6, clearing both.
     */
    public AlarmSettingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AlarmSettingView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Passes mask 4, keeping attrs but forcing defStyleAttr to 0.
     */
    public AlarmSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Looks up a child view once and caches it by id.
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup result is stored too, but since get then returns null the id is looked up
        // again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Click handler shared by all five controls; the action code given at construction decides the
     * effect: 0, 1 and 2 pick the off, silent or auto mode, 3 reports onDismiss from OK and 4
     * reports onSettingClick.
     */
    public static final class AlarmClickListener implements View.OnClickListener {
        public final int action;
        public final AlarmSettingView owner;

        @Override
        public final void onClick(View view) {
            AlarmSettingView.ScheduleViewListener listener;
            AlarmSettingView settingView;
            AppCompatImageView icon;
            View rcvAlarms;
            switch (this.action) {
                case 0:
                    settingView = this.owner;
                    icon = (AppCompatImageView) settingView.findViewCached(R.id.ivAlarmOff);
                    // User clicks animate over 400 ms, unlike the 10 ms used when restoring a
                    // stored mode.
                    settingView.animateIconTo(icon, this.owner.offIconRes, 400);
                    listener = this.owner.getOnScheduleViewSetting();
                    if (listener != null) {
                        // The listener is told even when the icon was already selected, since only
                        // the animation checks selection.
                        listener.onTimeSelected(ReminderChannel.OFF);
                    }

                    // The off mode hides the reminder time list; silent and auto show it.
                    rcvAlarms = (RecyclerViewMaxHeight) this.owner.findViewCached(R.id.rcvAlarms);
                    rcvAlarms.setVisibility(View.GONE);
                    return;

                case 1:
                    settingView = this.owner;
                    icon = (AppCompatImageView) settingView.findViewCached(R.id.ivAlarmSilent);
                    settingView.animateIconTo(icon, this.owner.silentIconRes, 400);
                    listener = this.owner.getOnScheduleViewSetting();
                    if (listener != null) {
                        listener.onTimeSelected(ReminderChannel.SILENT);
                    }

                    rcvAlarms = (RecyclerViewMaxHeight) this.owner.findViewCached(R.id.rcvAlarms);
                    rcvAlarms.setVisibility(View.VISIBLE);
                    return;

                case 2:
                    settingView = this.owner;
                    icon = (AppCompatImageView) settingView.findViewCached(R.id.ivAlarmAuto);
                    settingView.animateIconTo(icon, this.owner.autoIconRes, 400);
                    listener = this.owner.getOnScheduleViewSetting();
                    if (listener != null) {
                        listener.onTimeSelected(ReminderChannel.AUTO_REMINDER);
                    }

                    rcvAlarms = (RecyclerViewMaxHeight) this.owner.findViewCached(R.id.rcvAlarms);
                    rcvAlarms.setVisibility(View.VISIBLE);
                    return;

                case 3:
                    listener = this.owner.getOnScheduleViewSetting();
                    if (listener != null) {
                        listener.onDismiss();
                    }

                    return;

                case 4:
                    listener = this.owner.getOnScheduleViewSetting();
                    if (listener != null) {
                        listener.onSettingClick();
                    }

                    return;

                default:
                    throw null;
            }
        }

        public AlarmClickListener(int action, AlarmSettingView owner) {
            this.action = action;
            this.owner = owner;
        }
    }

    /**
     * Callbacks from the panel: the chosen ReminderChannel, the setting button and the OK button.
     */
    public interface ScheduleViewListener {
        void onTimeSelected(ReminderChannel mode);

        void onSettingClick();

        void onDismiss();

    }

}
