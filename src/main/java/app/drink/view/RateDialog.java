/*
 * An in-layout rating prompt. The constructor inflates the layout, makes the dimmed background and
 * the content absorb clicks, starts a fade-in on the background and a scale animation on the main
 * group, and gives each of the three buttons a RateDialogClickListener tagged with an index. The
 * rate-us, no-thanks and later actions are held as nullable functions that the host assigns
 * through the setters.
 */
package app.drink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dorvetor.drinkwater.R;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import unnamed.RateDialogClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RateDialog extends LinearLayout {

    /**
     * All three callbacks are null until the host sets them.
     */
    @Nullable
    public Function0<Unit> onClickRateUs;
    @Nullable
    public Function0<Unit> onClickNoThank;
    @Nullable
    public Function0<Unit> onClickLater;

    public RateDialog(@NonNull Context context) {
        this(context, null, 0);
    }

    public RateDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_rate_dialog, this);

        // swallow clicks on the background and the content
        findViewById(R.id.bgBlackViewInRate).setOnClickListener(v -> {
        });
        this.<ConstraintLayout>findViewById(R.id.mainRatingContentLayout)
                .setOnClickListener(v -> {
                });
        // Both animations start from the constructor, so they run once for each new instance.
        AppExtensionsKt.fadeIn(this.<View>findViewById(R.id.bgBlackViewInRate));
        AppExtensionsKt.scaleAnimation(this.<Group>findViewById(R.id.layoutRateDialogMainContentGroup));
        // Indexes 0, 1 and 2 tell the rate-us, no-thanks and later buttons apart. Each listener
        // also receives this dialog, so all three buttons share one handler class.
        this.<AppCompatTextView>findViewById(R.id.layoutRateDialogRateUsButton)
                .setOnClickListener(new RateDialogClickListener( 0,this));
        this.<AppCompatTextView>findViewById(R.id.layoutRateDialogNoThankButton)
                .setOnClickListener(new RateDialogClickListener(1, this));
        this.<AppCompatTextView>findViewById(R.id.layoutRateDialogLaterButton)
                .setOnClickListener(new RateDialogClickListener(2, this));
    }

    @Nullable
    public final Function0<Unit> getOnClickRateUs() {
        return onClickRateUs;
    }

    @Nullable
    public final Function0<Unit> getOnClickNoThank() {
        return onClickNoThank;
    }

    @Nullable
    public final Function0<Unit> getOnClickLater() {
        return onClickLater;
    }

    public final void setOnClickRateUs(@Nullable Function0<Unit> onClickRateUs) {
        this.onClickRateUs = onClickRateUs;
    }

    public final void setOnClickNoThank(@Nullable Function0<Unit> onClickNoThank) {
        this.onClickNoThank = onClickNoThank;
    }

    public final void setOnClickLater(@Nullable Function0<Unit> onClickLater) {
        this.onClickLater = onClickLater;
    }
}
