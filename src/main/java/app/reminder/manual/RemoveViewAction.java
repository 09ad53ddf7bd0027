/*
 * Callback that takes the time picker view off the fragment's container layout and then runs an
 * optional follow-up action. The removal comes first, so the follow-up runs after the picker is
 * gone.
 */
package app.reminder.manual;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveViewAction extends Lambda implements Function0 {
    public final ManualReminderFragment host;
    public final Function0 onFinished;

    @Override
    public Object invoke() {
        ((ConstraintLayout)this.host.findCachedView(R.id.container)).removeView(this.host.getTimePickerView());
        final Function0 onFinished = this.onFinished;
        // A null follow-up is allowed and simply skipped.
        if (onFinished != null) {
            onFinished.invoke();
        }
        return Unit.INSTANCE;
    }

    public RemoveViewAction(final ManualReminderFragment host, final Function0 onFinished) {
        super(0);
        this.host = host;
        this.onFinished = onFinished;
    }
}
