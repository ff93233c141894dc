/*
 * Parses the text with one regex, then builds a non-lenient Calendar from the groups so that
 * impossible dates fail; calendar is set only when scanDate succeeds.
 */
package parser;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a date written as text: "2024-05-06", "2024/05/06", optionally followed by " 13:45",
 * " 13:45:10" or "T13:45:10.250" and a zone ("Z", "+08:00"). Without a zone the device's zone is
 * used. scanDate(true) asks for a time as well.
 */
public class DateScanner {
    /**
     * Groups: 1 year, 2 month, 3 day, 4 hour, 5 minute, 6 second, 7 fraction, 8 zone; the zone may
     * follow the date even when there is no time.
     */
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,3}))?)?)?(Z|[+-]\\d{2}:?\\d{2})?");
    public final String text;
    public Calendar calendar;

    public DateScanner(String text) {
        this.text = text;
    }

    /** True when the text is a date; calendar then holds it. */
    public boolean scanDate(boolean strict) {
        Matcher m = DATE.matcher(text.trim());
        // strict rejects text with no hour, such as a bare date.
        if (!m.matches() || (strict && m.group(4) == null)) {
            return false;
        }
        String zone = m.group(8);
        TimeZone timeZone = zone == null ? TimeZone.getDefault()
                : TimeZone.getTimeZone("Z".equals(zone) ? "UTC" : "GMT" + zone);
        Calendar c = Calendar.getInstance(timeZone);
        // clear zeroes every field first, so a date on its own means midnight in the chosen zone.
        c.clear();
        c.setLenient(false);
        // Calendar months start at 0, so May (5) is stored as 4.
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                number(m.group(4)), number(m.group(5)), number(m.group(6)));
        String millis = m.group(7);
        // The fraction is padded to milliseconds: "25" becomes 250 and "5" becomes 500.
        c.set(Calendar.MILLISECOND, millis == null ? 0 : Integer.parseInt((millis + "00").substring(0, 3)));
        try {
            // Non-lenient fields are checked only when the time is computed, so this call is what
            // rejects 2024-02-30 or hour 25.
            c.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            // A field out of range, such as month 13.
            return false;
        }
        calendar = c;
        return true;
    }

    private static int number(String digits) {
        return digits == null ? 0 : Integer.parseInt(digits);
    }
}
