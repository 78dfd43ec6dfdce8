package app.util4;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({
        "JavadocBlankLines",
        "JavadocEmptyLine",
        "JavadocReference",
        "unused",
        "WeakerAccess",
})

public class DateUtils2 {

    /**
     * ISO 8601-formatted timestamp, such as 2016-12-02T23:49:45.524+0000
     */
    public static final SimpleDateFormat ISO_DATE_FORMAT_MILLIS;
    static {
        Locale usLocale = Locale.US;
        ISO_DATE_FORMAT_MILLIS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", usLocale);
        ISO_DATE_FORMAT_MILLIS.setTimeZone(TimeZone.getTimeZone("GMT"));
        ISO_DATE_FORMAT_MILLIS.setCalendar(Calendar.getInstance(TimeZone.getTimeZone("UTC"), usLocale));
    }

    /**
     * xml formatted date in GMT, such as 2016-12-02T23:49:45
     */
    public static final SimpleDateFormat GMT_XML_DATE_FORMAT;
    static {
        Locale usLocale = Locale.US;
        GMT_XML_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", usLocale);
        GMT_XML_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_XML_DATE_FORMAT.setCalendar(Calendar.getInstance(TimeZone.getTimeZone("UTC"), usLocale));
    }

    /**
     * xml formatted date. WARNING: Does not automatically set time zone
     */
    public static final SimpleDateFormat XML_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * 12-hour time, such as 11:49 PM
     */
     public static final SimpleDateFormat TIME_12H_FORMAT = new SimpleDateFormat("h:mm a");

    /**
     * 24-hour time, such as 23:49
     */
    public static final SimpleDateFormat TIME_24H_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * 12-hour time with seconds, such as 11:49:45 PM
     */
    public static final SimpleDateFormat TIME_12H_SECONDS_FORMAT = new SimpleDateFormat("h:mm:ss a");

    /**
     * 24-hour time with seconds, such as 23:49:45
     */
    public static final SimpleDateFormat TIME_24H_SECONDS_FORMAT = new SimpleDateFormat("HH:mm:ss");

    /**
     * Determines if one datetime in ms is before another datetime in ms (Helps testing of date
     * functions)
     *
     * @return true if beforeTime is before afterTime, else false
     */
    public static boolean isBefore(long beforeTime, long afterTime) {
       return isBeforeDate(new Date(beforeTime), new Date(afterTime));
    }

    /**
     * Whether the two times (epoch milliseconds) lie less than a day apart, in either order.
     */
    public static boolean isWithinADayOf(long time, long otherTime) {
        return Math.abs(time - otherTime) < TimeUnit.DAYS.toMillis(1);
    }

    public static boolean isToday(Long time) {
        return DateUtils.isToday(time);
    }

    public static boolean isDateToday(Date date) {
        return isToday(date.getTime());
    }

    public static synchronized String getGmtDateFormatted(Date date) {
        return GMT_XML_DATE_FORMAT.format(date);
    }

    public static synchronized Date parseGmtXmlDate(String xmlDate) {
        try {
            return GMT_XML_DATE_FORMAT.parse(xmlDate);
        }
        catch (Exception e) {
            Logger2.logDebug("parseGmtXmlDate date parse failed, exception=" + e.getMessage());
            return getFallbackDate();
        }
    }

    /**
     * Parses a GMT xml date, logging and rethrowing parse failures
     *
     * @throws ParseException something went wrong with parsing
     */
    public static synchronized Date parseGmtXmlDateStrict(String xmlDate) throws ParseException {
        try {
            return GMT_XML_DATE_FORMAT.parse(xmlDate);
        }
        catch (ParseException e) {
            Logger2.logDebug("parseGmtXmlDateNoExceptionHandling date parse failed, exception=" + e.getMessage());
            throw e;
        }
    }

    /**
     * Parse a XML date with a time zone
     */
    public static synchronized Date parseXmlDateWithTimeZone(String xmlDate, TimeZone timeZone) {
        try {
            XML_DATE_FORMAT.setTimeZone(timeZone);
            return XML_DATE_FORMAT.parse(xmlDate);
        }
        catch (Exception e) {
            Logger2.logDebug("parseXmlDateWithTimeZone date parse failed, exception=" + e.getMessage());
            return getFallbackDate();
        }
    }

    /**
     * Adds an amount of the given {@link Calendar} field to a date
     *
     * @return the resulting date
     */
    public static Date addToDate(Date date, int timeUnit, int timeToAdd) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(timeUnit, timeToAdd);
        return cal.getTime();
    }

    public static String formatDuration(long durationMillis) {
        int totalSeconds = (int) (durationMillis / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Convert a the time of day specified as minutes from midnight to an actual time
     * in milliseconds since 1970
     *
     * @param timeOfDayInMinutes The minutes from midnight
     *
     * @return The time in milliseconds since 1970
     */
    public static long toTodayTimeMillis(float timeOfDayInMinutes) {
        final int MINUTES_PER_HOUR = 60;
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, (int) (timeOfDayInMinutes / MINUTES_PER_HOUR));
        time.set(Calendar.MINUTE, (int) (timeOfDayInMinutes % MINUTES_PER_HOUR));
        return time.getTime().getTime();
    }

    /**
     * Calculates days between two calendars, both moved to midnight first.
     *
     * @param calendar1 calendar instance.
     * @param calendar2 calendar instance.
     *
     * @return number of days between two calendars.
     */
    public static int daysBetweenCalendars(Calendar calendar1, Calendar calendar2) {
        // Start both at midnight.
        final int MILLIS_PER_DAY = 86400000;
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);

        long earlyLong = calendar1.getTime().getTime();
        long lateLong = calendar2.getTime().getTime();
        return (int) Math.round((lateLong - earlyLong) / (double) MILLIS_PER_DAY);
    }

    /**
     * Calculates days between two dates.
     *
     * @param date1 First date.
     * @param date2 Second date.
     * @param roundUp When false, calculates fractional days. When true, rounds to the next day.
     *
     * @return number of days between two dates.
     */
    public static double getDaysBetween(Date date1, Date date2, boolean roundUp) {
        final int MILLISECONDS_PER_DAY = 24 * 60 * 60 * 1000;
        long time1 = date1.getTime();
        long time2 = date2.getTime();
        long diff = Math.abs(time1 - time2);
        double days = (double) diff / (double) MILLISECONDS_PER_DAY;

        if (roundUp) {
            return Math.ceil(days);
        } else {
            return days;
        }
    }

    /**
     * Get the number of days since a certain date.
     *
     * @param originDate The origin date.
     * @param fromBeginningOfTheDay Determines whether the days calculated begin at the start of the
     * day (midnight) or the time the function is called.
     *
     * @return The number of days since a certain date.
     */
    public static double daysSince(Date originDate, boolean fromBeginningOfTheDay) {
        Date nowDate;
        if (fromBeginningOfTheDay) {
            nowDate = todayStart();
        }
        else {
            nowDate = new Date();
        }

        if (originDate.before(nowDate)) {
            return getDaysBetween(nowDate, originDate, false);
        } else {
            return 0;
        }
    }

    public static double daysUntil(Date expirationDate) {
        Date nowDate = new Date();

        if (expirationDate.after(nowDate)) {
            return getDaysBetween(nowDate, expirationDate, true);
        } else {
            return 0;
        }
    }

    public static long hoursToMillis(long hours) {
        return hours * 60 * 60 * 1000;
    }

    public static long minutesToMillis(long minutes) {
        return minutes * 60 * 1000;
    }

    /**
     * Make it obvious for the user that a date isn't available (only used if
     * the xml date is bad!)
     *
     * @return the fallback date to use if the date can't be parsed
     */
    private static Date getFallbackDate() {
        // Fallback dates take us back in time, well, away from current day
        Calendar calendar = Calendar.getInstance();
        calendar.set(100, 0, 1);

        return calendar.getTime();
    }

    /**
     * @return The current timestamp in ISO Date Millis format as a String.
     */
    public static synchronized String getCurrentIsoTimestamp() {
        return ISO_DATE_FORMAT_MILLIS.format(new Date());
    }

    /**
     * @return a date representing right now
     */
    public static Date now() {
        return new Date();
    }

    /**
     * @return a date the given number of days before now, in UTC
     */
    public static Date daysAgoUtc(int daysAgo) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.add(Calendar.DAY_OF_YEAR, -(daysAgo));
        return cal.getTime();
    }

    /**
     * @return a date the given number of days after now, in UTC
     */
    public static Date daysFromNowUtc(int daysFromNow) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.add(Calendar.DAY_OF_YEAR, daysFromNow);
        return cal.getTime();
    }

    /**
     * Convert from milliseconds to hours
     */
    public static long millisToHours(long millis) {
        return millis / 1000 / 60 / 60;
    }

    /**
     * @return Date set to the time the specified number of days from now.
     */
    public static Date daysFromNow(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    /**
     * @return An ISO date string; a malformed result is logged.
     */
    public static synchronized String formatIsoDate(Date date) {
        String s = ISO_DATE_FORMAT_MILLIS.format(date);
        if (!s.matches("[12][0-9]{3}-[01][0-9]-[0123][0-9]T[0-9]{2}:[0-9]{2}:[0-9]{2}\\.[0-9]{3}\\+[0-9]{4}")) {
            Logger2.logDebugThrowable(new RuntimeException("Malformed Date"), "Date string = " + s);
        }
        return s;
    }

    /**
     * @return The time between the two dates in milliseconds.
     */
    public static long millisBetween(Date first, Date second) {
        return second.getTime() - first.getTime();
    }

    /**
     * @param dateInMillis Date
     *
     * @return Milliseconds, truncated to whole seconds, from now until passed date; or -1 if
     * passed date is before now.
     */
    public static long secondsUntil(Date dateInMillis) {
        long currentTime = now().getTime();
        long passedTime = dateInMillis.getTime();

        if (currentTime > passedTime) {
            return -1;
        }

        long timeDiff = passedTime - now().getTime();
        return TimeUnit.MILLISECONDS.toSeconds(timeDiff) * 1000 ;
    }

    /**
     * @return A new date instance set to be the specified number of milliseconds later than the
     * supplied instance.
     */
    public static Date addMillis(Date date, long numMillis) {
        return new Date(date.getTime() + numMillis);
    }

    /**
     * @param timeInMillis A timestamp in milliseconds.
     *
     * @return The minute of the hour.
     */
    public static int getMinuteOfHour(long timeInMillis) {
        final int MILLIS_PER_MINUTE = 60 * 1000;
        final int MINUTES_PER_HOUR = 60;
        return Math.round((timeInMillis / MILLIS_PER_MINUTE) % MINUTES_PER_HOUR);
    }


    /**
     * @return Date set to tomorrow.
     */
    public static Date tomorrow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }

    /**
     * @return Date for the start of yesterday.  i.e. 12:00:000 am
     */
    public static Date yesterdayStart() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * @return Date for the start of today.  i.e. 12:00:000 am
     */
    public static Date todayStart() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * @return true if a date is before the other date, else false
     */
    public static boolean isBeforeDate(Date beforeDate, Date afterDate) {
        return beforeDate.compareTo(afterDate) < 0;
    }

    /**
     * @param context To check whether the this is using 24 hour format.
     *
     * @return true if the context is non-null and uses 24-hour format
     */
    public static boolean is24HourFormat(final Context context) {
        return context != null && android.text.format.DateFormat.is24HourFormat(context);
    }

}
