package app.model.catalog;

import java.util.Comparator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * SUN holds 1 and MONDAY through SAT hold 2 to 7. fromDayOfWeek maps these numbers back to
 * constants.
 */
public enum Weekday implements Comparator<Weekday> {
    MONDAY(2),
    TUE(3),
    WEB(4),
    THU(5),
    FRI(6),
    SAT(7),
    SUN(1);

    public static final WeekdayFactory Companion = new WeekdayFactory(null);
    private final int dayOfWeek;

    private Weekday(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * Descending by ordinal, whichever constant it is called on. compare(MONDAY, SUN) returns 1,
     * so SUN sorts before MONDAY.
     */
    @Override
    public int compare(Weekday weekday, Weekday weekday2) {
        int result;
        Intrinsics.checkNotNullParameter(weekday, "o1");
        Intrinsics.checkNotNullParameter(weekday2, "o2");
        if (weekday.ordinal() > weekday2.ordinal()) {
            result = -1;
        } else if (weekday.ordinal() < weekday2.ordinal()) {
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }

    public final int getDayOfWeek() {
        return this.dayOfWeek;
    }

    public static final class WeekdayFactory {
        public WeekdayFactory() {
        }

        public WeekdayFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Accepts only 1 to 7. Any other number throws.
         */
        public final Weekday fromDayOfWeek(int dayOfWeek) {
            try {
                Weekday weekday = Weekday.MONDAY;
                if (dayOfWeek != weekday.getDayOfWeek()) {
                    weekday = Weekday.TUE;
                    if (dayOfWeek != weekday.getDayOfWeek()) {
                        weekday = Weekday.WEB;
                        if (dayOfWeek != weekday.getDayOfWeek()) {
                            weekday = Weekday.THU;
                            if (dayOfWeek != weekday.getDayOfWeek()) {
                                weekday = Weekday.FRI;
                                if (dayOfWeek != weekday.getDayOfWeek()) {
                                    weekday = Weekday.SAT;
                                    if (dayOfWeek != weekday.getDayOfWeek()) {
                                        weekday = Weekday.SUN;
                                        if (dayOfWeek != weekday.getDayOfWeek()) {
                                            // Throws a checked Exception that carries the rejected
                                            // number in its message.
                                            throw new Exception("Không tìm thấy ngày thich hợp: " + dayOfWeek);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return weekday;
            } catch (Throwable thrown) {
                // Lets the checked Exception escape undeclared, so callers get a plain Exception
                // rather than a runtime one.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
}
