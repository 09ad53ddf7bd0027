/*
 * Handles the three buttons of a RateDialog passed as the owner, chosen by kind: 0 rate us, 1 no
 * thanks, 2 later. Each branch first writes a flag or time to the shared RatingPreferences
 * instance, then invokes the dialog's matching callback if one is set. Kinds 0 and 1 both mark the
 * app as rated; only kind 2 stores a next-show time instead.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import app.drink.view.RateDialog;
import app.drink.view.RatingPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public RateDialogClickListener(int kind, Object owner) {
        this.type = kind;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.type;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Negative kinds or kinds above 2 throw a NullPointerException, since throw
                    // null raises one.
                    throw null;
                }
                RatingPreferences laterPreferences = RatingPreferences.companion.getInstance();
                SharedPreferences.Editor laterEdit = laterPreferences.preferences.edit();
                // Ask again in 30 minutes.
                laterEdit.putLong(laterPreferences.keyTimeShowRating, System.currentTimeMillis() + 1800000L);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read made after this point, including from the callback, sees
                // the new value.
                laterEdit.apply();
                Function0<Unit> onClickLater = ((RateDialog) this.target).getOnClickLater();
                if (onClickLater != null) {
                    onClickLater.invoke();
                }
                return;
            }
            RatingPreferences noThanksPreferences = RatingPreferences.companion.getInstance();
            SharedPreferences.Editor noThanksEdit = noThanksPreferences.preferences.edit();
            noThanksEdit.putBoolean(noThanksPreferences.keyRated, true);
            noThanksEdit.apply();
            Function0<Unit> onClickNoThank = ((RateDialog) this.target).getOnClickNoThank();
            if (onClickNoThank != null) {
                onClickNoThank.invoke();
            }
            return;
        }
        RatingPreferences ratePreferences = RatingPreferences.companion.getInstance();
        SharedPreferences.Editor rateEdit = ratePreferences.preferences.edit();
        rateEdit.putBoolean(ratePreferences.keyRated, true);
        rateEdit.apply();
        Function0<Unit> onClickRateUs = ((RateDialog) this.target).getOnClickRateUs();
        if (onClickRateUs != null) {
            onClickRateUs.invoke();
        }
    }
}
