/*
 * Lists the seven weekdays from Monday to Sunday, each tied to its java.util.Calendar day
 * constant. fromDayOfWeek on the Companion maps a Calendar value back to a constant and throws for
 * anything else. compare orders days in reverse of declaration.
 */
package app.model.catalog;

import java.util.Calendar;
import java.util.Comparator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Weekday implements Comparator<Weekday> {
    /**
     * Declaration order starts at Monday, but Calendar numbers Sunday as 1 and Saturday as 7, so
     * ordinal and dayOfWeek differ; Monday has ordinal 0 and value 2.
     */
    MONDAY(Calendar.MONDAY),
    TUE(Calendar.TUESDAY),
    WEB(Calendar.WEDNESDAY),
    THU(Calendar.THURSDAY),
    FRI(Calendar.FRIDAY),
    SAT(Calendar.SATURDAY),
    SUN(Calendar.SUNDAY);

    public static final WeekdayFactory Companion = new WeekdayFactory(null);
    private final int dayOfWeek;

    private Weekday(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    public int compare(Weekday first, Weekday second) {
        int result;
        Intrinsics.checkNotNullParameter(first, "o1");
        Intrinsics.checkNotNullParameter(second, "o2");
        // A higher ordinal sorts first: SUN against MONDAY gives -1, so sorting with this
        // comparator puts SUN first and MONDAY last.
        if (first.ordinal() > second.ordinal()) {
            result = -1;
        } else if (first.ordinal() < second.ordinal()) {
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

        public final Weekday fromDayOfWeek(int dayOfWeek) {
            try {
                // Checks each constant in declaration order: Calendar.FRIDAY (6) stops at FRI. A
                // value such as 0 or 8 matches none and throws an Exception carrying the value.
                Weekday day = Weekday.MONDAY;
                if (dayOfWeek != day.getDayOfWeek()) {
                    day = Weekday.TUE;
                    if (dayOfWeek != day.getDayOfWeek()) {
                        day = Weekday.WEB;
                        if (dayOfWeek != day.getDayOfWeek()) {
                            day = Weekday.THU;
                            if (dayOfWeek != day.getDayOfWeek()) {
                                day = Weekday.FRI;
                                if (dayOfWeek != day.getDayOfWeek()) {
                                    day = Weekday.SAT;
                                    if (dayOfWeek != day.getDayOfWeek()) {
                                        day = Weekday.SUN;
                                        if (dayOfWeek != day.getDayOfWeek()) {
                                            throw new Exception("Không tìm thấy ngày thich hợp: " + dayOfWeek);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return day;
            } catch (Throwable thrown) {
                // Rethrows the exception unchanged, so callers see a checked java.lang.Exception
                // even though no throws clause declares it.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so it never fails. The RuntimeException return
            // type only lets callers write throw, since this method never returns normally.
            throw (T) thrown;
        }

    }
}
