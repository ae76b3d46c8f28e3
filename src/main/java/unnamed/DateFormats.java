/*
 * Converts between the API's dates and epoch milliseconds in UTC, so a date picker's UTC-midnight
 * milliseconds print as the same calendar day in any device zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The API's date format (yyyy-MM-dd) for a date picker's UTC milliseconds. */
public final class DateFormats {
    public static final TimeZone zone = TimeZone.getTimeZone("UTC");

    public static String formatDate(long millis) {
        // A new formatter is created on each call, so concurrent callers never share a mutable
        // SimpleDateFormat.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date(millis));
    }

    /** An API date (yyyy-MM-dd...) as the screens show it; null when absent or unreadable. */
    public static String formatDate(String date) {
        return date == null ? null : Formatter.format(date);
    }

    /** An API timestamp (ISO 8601, or a date) as epoch milliseconds; null when unreadable. */
    public static Long parse(String text) {
        try {
            return java.time.OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            try {
                // This fallback reads the first 10 characters as a date at UTC midnight.
                // "2024-05-03" gives 1714694400000, and "2024-05-03T10:00:00", which has no
                // offset, loses its time. A null text fails in both tries and returns null.
                return java.time.LocalDate.parse(text.substring(0, Math.min(10, text.length()))).atStartOfDay(zone.toZoneId()).toInstant().toEpochMilli();
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }
}
