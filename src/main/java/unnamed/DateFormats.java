package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The API's date format (yyyy-MM-dd) for a date picker's UTC milliseconds. */
public final class DateFormats {
    public static final TimeZone zone = TimeZone.getTimeZone("UTC");

    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date(millis));
    }
}
