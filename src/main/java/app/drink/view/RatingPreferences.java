/*
 * A lazily created, process-wide holder for the private SharedPreferences file named by prefName,
 * together with the two key names it uses. Its context comes from MyApplication, so the
 * application context must be available before the first getInstance call.
 */
package app.drink.view;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.dorvetor.drinkwater.MyApplication;

public final class RatingPreferences {

    public static RatingPreferences instance;

    @NonNull
    public static final Companion companion = new Companion();

    public final String prefName = "RatingPreference";

    public final String keyRated = "Rated";
    public final String keyTimeShowRating = "TimeShowRating";

    @NonNull
    public final Context context = MyApplication.Companion.getContext();
    /**
     * The preferences file is opened when the single instance is constructed, not on each access.
     */
    public final SharedPreferences preferences = context.getSharedPreferences(prefName,
            Context.MODE_PRIVATE);

    public RatingPreferences() {
    }

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public final RatingPreferences getInstance() {
            // The first call creates the instance; every later call returns that same object.
            if (instance == null) {
                instance = new RatingPreferences();
            }
            RatingPreferences preferences = instance;
            if (preferences == null) {
                throw new NullPointerException();
            }
            return preferences;
        }
    }
}
