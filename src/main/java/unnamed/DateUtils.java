/*
 * Turns date strings and the current day into the millisecond form a date picker keeps: midnight
 * of that day in DateFormats.zone, so values for the same day compare equal.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Dates of the forms as a date picker keeps them: UTC midnight milliseconds. */
public final class DateUtils {
    private DateUtils() {
    }

    /** "2025-03-01" (or a date-time beginning so) as UTC midnight milliseconds; null when it is none. */
    public static Long parseDateMillis(String date) {
        if (date == null || date.length() < 10) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(DateFormats.zone);
        // Strict parsing: "2025-02-30" throws and so gives null, rather than rolling over into
        // March.
        format.setLenient(false);
        try {
            return format.parse(date.substring(0, 10)).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /** Today's local date as UTC midnight milliseconds. */
    public static long todayMillis() {
        Calendar local = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(DateFormats.zone);
        // clear() zeroes the hour, minute, second and millisecond that getInstance filled in, so
        // only the day set below remains.
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }
}
