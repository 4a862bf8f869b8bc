package zenreren.com.learningbaselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text to milliseconds.
 */
public class TimeUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when the text cannot be read.
     */
    public static long getDateMilliSecond(String date) {
        return parse(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "yyyy-MM-ddTHH:mm:ss" (the form with a T between date and time, fractions of a second
     * dropped) to milliseconds; 0 when the text cannot be read.
     */
    public static long getTDateMilliSecond(String date) {
        if (date == null) {
            return 0;
        }
        int dot = date.indexOf('.');
        if (dot > 0) {
            date = date.substring(0, dot);
        }
        return parse(date, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public static long getCurrentTimeMillisecond() {
        return System.currentTimeMillis();
    }

    private static long parse(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
