package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

import app.ambient.data.SystemGroupStoreDelegate;
import app.datetime.DateAdjuster;
import app.resources2.R2;
import app.util4.DateUtils2;
import app.util4.Logger2;
import app.util4.StringUtils;

/**
 * Static date and time helpers. Methods that speak of the "default" timezone get it from
 * defaultTimeZone(), not from TimeZone.getDefault(). The few that set no zone use the JVM default
 * instead.
 */
public final class DateTimeUtils extends DateUtils2 {

    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Shared output buffer for the Formatter below. Every use must reset its length to 0 first, or
     * earlier results stay at the front of the returned string.
     */
    private final static StringBuilder formatBuilder = new StringBuilder();

    /**
     * Writes into formatBuilder, so reading formatBuilder shows what DateUtils.formatDateRange
     * appended through this formatter.
     */
    private final static Formatter formatter = new Formatter(formatBuilder);

    /**
     * Adds the value 'n' to the given date field/calendar type
     *
     * @param dateInput input date to add value to
     * @param dField    the date field/calendar type to increment
     * @param n         the value to increment the dateField by
     * @return the updated date
     */
    public static Date addToDate(Date dateInput, int dField, int n) {

        // The calendar works in UTC, so day and month steps follow UTC dates. Calendar.add clamps
        // smaller fields: 2020-01-31T10:00Z plus 1 MONTH gives 2020-02-29T10:00Z.
        Date date = null;
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(DateTimeUtils.UTC);
        cal.setTime(dateInput);
        cal.add(dField, n);
        date = cal.getTime();

        return date;
    }

    /**
     * Converts ISO 8601 standard datetime format of date with timezone offset dateString to
     * native date object.
     *
     * @param dateString string from which to convert to native date object
     * @return date object if successful otherwise January 1 of the year 100
     */
    public static Date parseOffsetDateTime(String dateString) {
        Date date;

        try {
            // The string must carry an offset, e.g. "2021-03-04T10:15:30+01:00" gives the instant
            // 09:15:30Z. A null string throws NullPointerException, which this catch does not
            // handle.
            OffsetDateTime dateTime = OffsetDateTime.parse(dateString);
            date = new Date(
                    dateTime.atZoneSameInstant(ZoneId.of("UTC")).toInstant().toEpochMilli());
        } catch (DateTimeParseException ex) {
            Logger2.logDebug("Date parsing failed, exception=" + ex.getMessage());
            // Only year, month and day are reset, so the hour, minute, second and millisecond of
            // the fallback keep the current time in the JVM default zone. Compare the fallback by
            // its year, not as an exact instant.
            Calendar cal = Calendar.getInstance();
            cal.set(100, 0, 1);
            date = cal.getTime();
        }

        return date;
    }

    public static String formatIsoUtc(Date value) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        final String newPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat sdf = new SimpleDateFormat(newPattern, Locale.US);
        sdf.setTimeZone(UTC);

        return sdf.format(value);
    }

    /**
     * Helper method that returns local time.
     *
     * @param context       Application context.
     * @param patternShort  The pattern (in 12-hour format) to use. See {@link
     *                      SimpleDateFormat}.
     * @param patternLong   The pattern (in 24-hour format) to use. See {@link
     *                      SimpleDateFormat}.
     * @param timeInSeconds The time to display (in milliseconds).
     * @return               The time with the format of the pattern string; in 24-hour
     *                      format, if the device uses it.
     */
    public static String formatLocalTime(Context context, String patternShort, String patternLong,
            long timeInSeconds) {
        // The last argument is passed through unchanged as epoch milliseconds. A null zone leaves
        // the formatter in the JVM default timezone.
        return formatTimeWithPattern(context, patternShort, patternLong, timeInSeconds, null);
    }

    /**
     * Returns the time, formatted using the provided patternIn12HourMode or patternIn24HourMode,
     * depending on whether the device settings specify 24 hour mode.
     *
     * @param context            Application context.
     * @param patternIn12HourMode     The pattern to use in case the
     *                           context indicates 12 hour time
     *                           format. See {@link SimpleDateFormat}.
     * @param patternIn24HourMode     The pattern to use in case the
     *                           context indicates 24 hour time
     *                           format. See {@link SimpleDateFormat}.
     * @param timeInMilli        The time to display (in milliseconds).
     * @param timezoneToUse The timezone to use. Null for the system default.
     */
    public static String formatTimeWithPattern(Context context, String patternIn12HourMode,
                                                String patternIn24HourMode, long timeInMilli,
                                                TimeZone timezoneToUse) {
        // The device's 24-hour setting alone decides which of the two patterns is used.
        final String pattern =
                DateFormat.is24HourFormat(context) ? patternIn24HourMode : patternIn12HourMode;

        SimpleDateFormat sdf = new  SimpleDateFormat(pattern, Locale.getDefault());
        // With null the formatter keeps the JVM default timezone, not defaultTimeZone().
        if (timezoneToUse != null) {
            sdf.setTimeZone(timezoneToUse);
        }
        // DateFormat.format(Object) treats the boxed long as epoch milliseconds.
        return sdf.format(timeInMilli);
    }

    /**
     * Accessible method to format a given seconds value as a strings like "min sec" with units
     * abbreviated. Handles locale localized both units and format of the number+unit pairs.
     *
     * @param totalSeconds the total number of seconds.
     * @return a string like "min sec"
     */
    public static String formatDurationMinutesSeconds(int totalSeconds) {
        MeasureFormat mf = MeasureFormat
                .getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT);
        // 125 gives "2 min, 5 sec" in short width. At exactly 60 the seconds part is still shown
        // as 0. Negative values skip this branch and are shown in seconds only.
        if (totalSeconds >= 60) {
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            return mf.formatMeasures(
                    new Measure(minutes, MeasureUnit.MINUTE),
                    new Measure(seconds, MeasureUnit.SECOND));
        }

        return mf.format(new Measure(totalSeconds, MeasureUnit.SECOND));
    }

    /**
     * Format minutes into a 12 or 24 hour time depending on the device's settings, putting ":" in
     * between the hours and minutes. Hour values of 0 will show as "12:15 am", instead of "0:15"
     */
    public static String formatTimeOfDayMinutes(Context context, int minutesSinceMidnight) {
        // Example: 615 gives hour 10 and minute 15.
        int hourOfDay = minutesSinceMidnight / 60;
        int minute = minutesSinceMidnight % 60;

        if (DateUtils2.is24HourFormat(context)) {
            return context.getString(
                    R2.StringResources.wellness_24_hour_time_format,
                    hourOfDay, minute);
        }

        // 0 becomes 12 and 13 to 23 become 1 to 11. Hour 24 (1440 minutes) becomes 12 and, through
        // the check below, reads as am.
        int hourOfDay12 = hourOfDay == 0 ? 12 : hourOfDay > 12 ? hourOfDay - 12 : hourOfDay;
        String meridiem =
                hourOfDay >= 12 && hourOfDay != 24 ?
                        context.getString(R2.StringResources.post_meridiem) :
                        context.getString(R2.StringResources.ante_meridiem);

        return context.getString(
                R2.StringResources.wellness_12_hour_time_format,
                hourOfDay12, minute, meridiem);
    }
    
    /**
     * Converts a UTC timestamp to a numeric date string with year, in the locale's format for
     * dates, in the default timezone.
     *
     * @param context A {@link Context}.
     * @param time    A UTC timestamp.
     * @return The formatted date.
     */
    public static String formatDateTime(Context context, long time) {
        return formatDateTimeInZone(context, time, DateTimeUtils.defaultTimeZone());
    }

    /**
     * Converts a UTC timestamp to a numeric date string with year, in the locale's format for
     * dates, in the specified {@link java.util.TimeZone}.
     *
     * @param context A {@link Context}.
     * @param time    A UTC timestamp.
     * @param timezoneToUse The timezone to use
     * @return The formatted date.
     */
    public static String formatDateTimeInZone(Context context, long time, TimeZone timezoneToUse) {

        // A numeric date with year, e.g. "3/4/2021" in en-US style.
        final int dateFormatFlags = DateUtils.FORMAT_NUMERIC_DATE
                | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR;
        return formatDateRangeInZone(context, time, dateFormatFlags, timezoneToUse);
    }

    /** The time of day in the device's own zone. */
    public static String formatDateTimeDefaultZone(long millis, boolean shouldShowSecond, boolean is24HourFormat) {
        return com.lorvirio.alarmmobile.android.util.StringUtils.getTimeFormatted(millis, shouldShowSecond, is24HourFormat, TimeZone.getDefault());
    }

    public static String formatDateRange(Context context, long startMillis, int flags) {
        // Reset the shared buffer before formatting. Start and end are the same instant, so one
        // date is formatted rather than a range.
        formatBuilder.setLength(0);
        return DateUtils.formatDateRange(context, formatter, startMillis, startMillis, flags,
                defaultTimeZone().getID()).out().toString();
    }

    /**
     * Formats the timestamp with the given DateUtils.FORMAT_* flags in the given timezone rather
     * than the device's current timezone setting.
     */
    public static String formatDateRangeInZone(Context context, long startMillis, int flags,
            TimeZone timezoneToUse) {
        // Same reset as in formatDateRange. The zone is passed by ID, so the TimeZone must not be
        // null.
        formatBuilder.setLength(0);
        return DateUtils.formatDateRange(context, formatter, startMillis, startMillis, flags,
                timezoneToUse.getID()).out().toString();
    }

    /**
     * Parse date from its ISO 8601 string representation. This is the inverse of
     * `formatIsoUtc`.
     *
     * @param dateString ISO 8601 UTC date string
     * @return Parsed date from ISO string
     */
    public static Date parseIsoUtcDate(final String dateString) {
        try {
            // A ParseException is rethrown unchecked, so callers need not declare it.
            // SimpleDateFormat is lenient by default: month 13 rolls into January of the next
            // year. Text after the final Z is ignored.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            sdf.setTimeZone(UTC);
            return sdf.parse(dateString);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Parse date from its ISO 8601 string representation.
     *
     * @param dateString ISO 8601 date string
     * @return Parsed date from ISO string.
     */
    public static Date parseIsoDateWithOffset(final String dateString) {
        try {
            // The pattern's XXX accepts "Z" or "+01:00", and the offset in the string fixes the
            // instant: "2021-03-04T10:15:30+01:00" gives 09:15:30 UTC.
            java.text.DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            Date date = sdf.parse(dateString);
            return date;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Converts a UTC timestamp into the abbreviated weekday.
     *
     * @param context A {@link Context}.
     * @param time    A UTC timestamp.
     * @return The formatted date.
     */
    public static String formatDateCompact(Context context, long time) {
        return formatDateRange(
                context, time, DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    /**
     * Returns the number of days between the given date and today in the default timezone.
     *
     * @param date The date to compare with today.
     * @return The number of days from date until today.
     */
    public static int daysSince(Date date) {
        // The calendars are set to the instant first and then moved to the zone. The instant stays
        // the same and the fields are recomputed in that zone.
        Calendar today = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        today.setTime(new Date());
        cal.setTime(date);
        today.setTimeZone(defaultTimeZone());
        cal.setTimeZone(defaultTimeZone());
        // In the same year the result is the difference in day of year, e.g. 1 Jan to 1 Mar of a
        // non-leap year is 59. Dates later in the year give a negative result.
        if (today.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return today.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
        }
        // Years differ, so the count is left to DateUtils2.daysBetweenCalendars.
        return DateUtils2.daysBetweenCalendars(cal, today);
    }

    /**
     * Converts a UTC timestamp to a string with the weekday.
     *
     * @param context A {@link Context}.
     * @param time    A UTC timestamp.
     * @return The formatted date.
     */
    public static String formatDateAbbrev(Context context, long time) {
        return formatDateRange(context, time, DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    /**
     * Converts a UTC timestamp to a date string with abbreviated month, weekday and year.
     *
     * @param context A {@link Context}.
     * @param time    A UTC timestamp.
     * @return The formatted date.
     */
    public static String formatDateWithWeekday(Context context, long time) {
        final int flags = DateUtils.FORMAT_ABBREV_MONTH
                | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_WEEKDAY
                | DateUtils.FORMAT_SHOW_YEAR;

        return formatDateRange(context, time, flags);
    }

    /**
     * Converts a UTC timestamp to a date string with abbreviated month, weekday and year. The
     * date string will be formatted in the provided timezone. The date string is formatted with
     * DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY
     * | DateUtils.FORMAT_SHOW_YEAR
     *
     * @param context A {@link Context}.
     * @param time    A UTC timestamp.
     * @param timezoneToUse The timezone to use
     * @return The formatted date.
     */
    public static String formatDateWithWeekdayInZone(Context context, long time,
            TimeZone timezoneToUse) {
        final int flags = DateUtils.FORMAT_ABBREV_MONTH
                | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_WEEKDAY
                | DateUtils.FORMAT_SHOW_YEAR;
        return formatDateRangeInZone(context, time, flags, timezoneToUse);
    }

    /**
     * Converts milliseconds to a formatted time string.
     *
     * @param context       A {@link Context}.
     * @param milliSeconds  The time to display (in milliseconds).
     * @param timezoneToUse The timezone to use
     * @return The time with the default language and locale.
     */
    public static String formatTimeInZone(Context context, long milliSeconds,
                                           boolean showSeconds, TimeZone timezoneToUse) {
        // The 24-hour choice comes from DateUtils2.is24HourFormat, not from
        // android.text.format.DateFormat as in formatTimeWithPattern.
        return formatDateTimeMillis(milliSeconds, showSeconds, DateUtils2.is24HourFormat(context), timezoneToUse);
    }

    /**
     * Formats the given date to text which includes just the time.
     *
     * @param context  The context used to get device settings for 24 hour mode.
     * @param time     A UTC timestamp.
     * @return The time with the default language and locale.
     */
    public static String formatTimeOfDay(Context context, long time) {
        return formatTimeInZone(context, time, false, DateTimeUtils.defaultTimeZone());
    }

    /**
     * Formats the given date into a string which represents the duration of a trip.
     *
     * @param context  The context used to get the string resources.
     * @param time     A UTC timestamp.
     * @return The time with the default language and locale.
     */
    public static String formatTripDuration(Context context, long time) {
        return formatDurationInternal(context, time, false);
    }

    /**
     * Formats the given date to text which includes just the time.
     *
     * @param context  The context used to get device settings for 24 hour mode.
     * @param time     A UTC timestamp.
     * @return The time with the default language and locale.
     */
    public static String formatClockTime(Context context, long time) {
         return formatTimeInZone(context, time, false, DateTimeUtils.defaultTimeZone());
    }

    /**
     * Formats date text with the device's medium date format.
     *
     * @param context  The context used to get the device's medium date format.
     * @param time     A UTC timestamp.
     * @return The date with the default language and locale.
     */
    @SuppressLint("SimpleDateFormat")
    private static String formatMediumDate(Context context, long time)  {

        try {
            // Only NullPointerException and IllegalArgumentException are logged. Both are
            // rethrown, so callers still see the failure.
            SimpleDateFormat oldSdf =
                    (SimpleDateFormat) DateFormat.getMediumDateFormat(context);
            // Format date with the localized pattern of the device's medium date format
            SimpleDateFormat sdf = new SimpleDateFormat(oldSdf.toLocalizedPattern());
            sdf.setTimeZone(DateTimeUtils.defaultTimeZone());
                        
            return sdf.format(time);
        } catch (NullPointerException | IllegalArgumentException e) {
            Logger2.logDebug("getMediumDateFormat failed, exception=" + e.getMessage());
            throw e;
        }
    }

    /**
     * Formats date text with the device's medium date format.
     *
     * @param context      The context used to get the device's medium date format.
     * @param date         A UTC timestamp in GMT format
     * @return The date with the default language and locale in the form specified by the device
     * settings
     * @throws ParseException if date parsing fails.
     */
    public static String formatMediumDateString(Context context, String date)
            throws ParseException {
        // Null or empty input returns "" without parsing.
        if (StringUtils.isNullOrEmpty(date)) {
            return "";
        }
        // A ParseException from the strict parse goes straight to the caller.
        Date dateParsed = DateUtils2.parseGmtXmlDateStrict(date);
        return formatMediumDate(context, dateParsed.getTime());
    }

    /**
     * Given a date, find out how many minutes are in that day before that date.
     *
     * @param date A time, must be before midnight.
     *
     * @return The number of minutes that have passed from the beginning of the day to date
     */
    public static int minutesOfDay(Date date) {
        // This is wall-clock minutes past midnight, range 0 to 1439: 14:35 gives 875. On a day
        // when the clock moves forward, 03:30 gives 210 although only 150 minutes have elapsed.
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(DateTimeUtils.defaultTimeZone());
        cal.setTime(date);

        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
    }

    /**
     * Given a date and a timezone, find out how many minutes are in that day before that date.
     *
     * @param date A time, must be before midnight.
     * @param timeZone TimeZone the date should be interpreted in
     *
     * @return The number of minutes that have passed from the beginning of the day to date
     */
    public static int minutesOfDayInZone(Date date, TimeZone timeZone) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(timeZone);
        cal.setTime(date);

        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
    }

    /**
     * @return The number of minutes that have passed from the beginning of the day till now
     */
    public static int currentMinutesOfDay() {
        return minutesOfDay(new Date());
    }

    /**
     * Converts a UTC timestamp into a date string with abbreviated month and day, without year.
     *
     * @param context A {@link Context}.
     * @param time    A UTC timestamp.
     * @return The formatted date.
     */
    public static String formatDateFull(Context context, long time) {
        final int flags = DateUtils.FORMAT_ABBREV_MONTH
                | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_NO_YEAR;
        return formatDateRange(context, time, flags);
    }

    /**
     * Converts a UTC timestamp to a date string which includes abbreviated month, day and year
     * in the specified timezone.
     *
     * @param context A {@link Context}.
     * @param time    A UTC timestamp.
     * @param timezoneToUse  The timezone to use
     * @return The formatted date.
     */
    public static String formatDateFullInZone(Context context, long time, TimeZone timezoneToUse) {
        final int flags = DateUtils.FORMAT_ABBREV_MONTH
                | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR;
        return formatDateRangeInZone(context, time, flags, timezoneToUse);
    }

    /**
     * @return The fraction of the day that has passed at currentTime, between 0 and 1;
     * 0 if the day has no length.
     */
    public static double fractionOfDay(long startOfDay, long currentTime, long endOfDay) {
        // Both spans use one unit, so any consistent unit works despite the "hours" names. A span
        // that is negative or zero gives 0.
        long totalHours = endOfDay - startOfDay;
        totalHours = Math.max(totalHours, 0);
        if (totalHours == 0) {
            Logger2.logError("Total hours of the day should not be 0");
            return 0;
        }

        // A time before the start clamps to 0 and a time after the end clamps to 1. With start 0,
        // end 86400000 and current 21600000 the result is 0.25.
        long hoursAfterStart = currentTime - startOfDay;
        hoursAfterStart = Math.max(hoursAfterStart, 0);
        return Math.min((double) hoursAfterStart / totalHours, 1);
    }

    /**
     * Convert a timestamp into relative time. The output format is "x mintues ago", "x hours ago"
     * or "yesterday".
     *
     * @param date      The original date timestamp in UTC.
     * @param resources The resources is used to get the string resources for the relative time.
     * @return The formatted time according to configuration.
     */
    public static String formatRelativeTime(final Date date, final Resources resources) {
        // Used when none of the ranges below match, i.e. 365 days or more ago.
        String formattedTime = resources.getString(R2.StringResources.over_a_year_ago);

        // A date in the future makes "ago" negative, which lands in the first branch.
        Date now = new Date();
        // Calculate the ago time difference in milliseconds
        long ago = now.getTime() - date.getTime();

        // This is a shared format from DateUtils2, used here only for the log line.
        java.text.DateFormat sdf = DateUtils2.ISO_DATE_FORMAT_MILLIS;
        Logger2.logInfo("Old date=" + sdf.format(date) + ", new date=" + sdf.format(now) +
                ", duration=" + ago);

        // The thresholds in ms: 60000 is 1 min, 120000 is 2 min, 3600000 is 1 h, 7200000 is 2 h,
        // 86400000 is 1 day, 172800000 is 2 days, 31536000000 is 365 days. Integer division
        // already truncates, so 9000000 ms (150 min) gives "2 hours".
        if (ago < 60000L) {
            // less than a minute ago
            formattedTime = resources.getString(R2.StringResources.less_than_a_minute_ago);
        } else if (ago < 120000L) {
            // about 1 minutes ago
            formattedTime = resources.getString(R2.StringResources.about_a_minute_ago);
        } else if (ago < 3600000L) {
            // x minutes ago
            formattedTime = String.format(resources.getString(
                    R2.StringResources.x_minutes_ago),
                    (int) Math.floor(ago / 60000L));
        } else if (ago < 7200000L) {
            // About 1 hour ago
            formattedTime = resources.getString(
                    R2.StringResources.about_1_hour_ago);
        } else if (ago < 86400000L) {
            // x hours ago
            formattedTime = String.format(resources.getString(
                    R2.StringResources.x_hours_ago),
                    (int) Math.floor(ago / 3600000L));
        } else if ((ago > 86400000L) &&
                (ago < 172800000L)) {
            // yesterday
            formattedTime = resources.getString(
                    R2.StringResources.yesterday);
        } else if (ago < 31536000000L) {
            //  x days ago
            formattedTime = String.format(resources.getString(
                    R2.StringResources.x_days_ago),
                    (int) Math.floor(ago / 86400000L));
        }
        return formattedTime;
    }

    /**
     * Accessible method to format a given milliseconds value as a strings like "1 h 1 min".
     * and handles auto pluralization
     *
     * @param context running context
     * @param millis  the total duration in milliseconds.
     * @return formatted duration string e.g. "1 h 1 min"
     */
    public static String formatDuration(Context context, long millis) {
        return formatDurationInternal(context, millis, true);
    }

    /**
     * Accessible method to format a given milliseconds value as a strings like "1 h 1 min".
     *
     * @param context running context
     * @param millis  the total duration in milliseconds.
     * @param seamlessPlurals true to use the plural duration resources, false to use the trip
     *                        duration strings
     * @return formatted duration string e.g. "1 h 1 min"
     */
    private static String formatDurationInternal(Context context, long millis,
                                                 boolean seamlessPlurals) {
        long hours = DateUtils2.millisToHours(millis);
        int minutes = DateUtils2.getMinuteOfHour(millis);

        // Trip strings leave out a zero part. Both parts zero picks the minutes-only string with
        // 0.
        if (!seamlessPlurals) {
            if (hours == 0) {
                return context.getString(R2.StringResources.car_history_trip_duration_minutes,
                        minutes);
            } else if (minutes == 0) {
                return context.getString(R2.StringResources.car_history_trip_duration_hours, hours);
            } else {
                return  context.getString(R2.StringResources.car_history_trip_duration,
                    hours, minutes);
            }
        }

        // The plural forms drop whichever part is zero. Both zero falls through to the minutes
        // plural with 0. The hours cast to int only chooses the quantity form, while the long
        // itself is the format argument.
        if (hours > 0 && minutes > 0) {
            Object hrPlural = context.getResources().getQuantityString(
                    R2.PluralIds.duration_in_hours, (int) hours, hours);
            Object minutesPlural = context.getResources().getQuantityString(
                    R2.PluralIds.duration_in_minutes, minutes, minutes);
            return context.getString(R2.StringResources.car_duration_in_hours_and_minutes,
                    hrPlural, minutesPlural);
        } else if (hours > 0) {
            return context.getResources().getQuantityString(
                    R2.PluralIds.duration_in_hours, (int) hours, hours);
        }
        return context.getResources().getQuantityString(
                R2.PluralIds.duration_in_minutes, minutes, minutes);
    }

    /**
     * Formats the given milliseconds as a time in the default timezone.
     *
     * @param milliSeconds   the time to display (in milliseconds)
     * @param includeSeconds - whether to include seconds in the string
     * @param isStringIn24HourStringFormat - a flag specifying whether
     *          the format is in 12-hour or 24-hour format
     * @return  a formatted time string
     */
    public static String formatDateTimeMillisDefaultZone(long milliSeconds,
                                                         boolean includeSeconds,
                                                         boolean isStringIn24HourStringFormat) {
        return formatDateTimeMillis(milliSeconds, includeSeconds, isStringIn24HourStringFormat,
                defaultTimeZone());
    }

    /**
     * Formats a given date time into "HH:MM:SS(optional seconds)" format,
     * in the specified 12/24-hour format and specified milliseconds.
     * The calling function is responsible for determining whether the
     * app is in 12-hour or 24-hour format and passing in the correct format.
     *
     * @param milliSeconds   the time to display (in milliseconds)
     * @param includeSeconds - whether to include seconds in the string
     * @param isStringIn24HourStringFormat - a flag specifying whether
     *          the format is in 12-hour or 24-hour format
     * @param timezone the timezone to display the time in
     * @return  a formatted date time string of the format "HH:MM:SS(optional seconds)"
     */
    public static String formatDateTimeMillis(long milliSeconds,
                                              boolean includeSeconds,
                                              boolean isStringIn24HourStringFormat, TimeZone timezone) {
        Date dateObj = new Date(milliSeconds);
        return formatDateTimeFormatted(dateObj, includeSeconds, isStringIn24HourStringFormat,
                timezone);
    }

    /**
     * Formats the specified dateTime into "HH:MM:SS(optional seconds)" format,
     * in the specified 12/24-hour format. The calling function is responsible
     * for determining whether the app is in 12-hour or 24-hour format and
     * passing in the correct format.
     *
     * @param dateObj the date time to display
     * @param includeSeconds - whether to include seconds in the string
     * @param isStringIn24HourStringFormat - a flag specifying whether
     *          the format is in 12-hour or 24-hour format
     * @param timezone the timezone to display the time in
     * @return  a formatted date time string of the format "HH:MM:SS(optional seconds)"
     */
    public static String formatDateTimeFormatted(Date dateObj,
                                                  boolean includeSeconds,
                                                  boolean isStringIn24HourStringFormat, TimeZone timezone) {
        // These formats are shared instances from DateUtils2. The zone set here stays on them
        // afterwards, so every branch must set its zone before formatting.
        final java.text.DateFormat sdf;

        if (includeSeconds) {
            if (isStringIn24HourStringFormat) {
                sdf = DateUtils2.TIME_24H_SECONDS_FORMAT;
                sdf.setTimeZone(timezone);
                return sdf.format(dateObj);
            } else {
                sdf = DateUtils2.TIME_12H_SECONDS_FORMAT;
                sdf.setTimeZone(timezone);
                return sdf.format(dateObj);
            }
        } else {
            if (isStringIn24HourStringFormat) {
                sdf = DateUtils2.TIME_24H_FORMAT;
                sdf.setTimeZone(timezone);
                return sdf.format(dateObj);
            } else {
                sdf = DateUtils2.TIME_12H_FORMAT;
                sdf.setTimeZone(timezone);
                return sdf.format(dateObj);
            }
        }
    }

    /**
     * Given a date and a timezone, return the time with timezone. e.g. 5:15 AM EST
     *
     * @param originalDate
     * @param use24HourFormat
     * @param timezone
     */
    public static String formatTimeWithZoneName(Date originalDate, boolean use24HourFormat,
                                                TimeZone timezone) {
        java.text.DateFormat dateFormat;
        if (use24HourFormat) {
            // Locale.US gives English "AM"/"PM" and zone abbreviations, e.g. "5:15 AM EST".
            dateFormat = new SimpleDateFormat("HH:mm z", Locale.US);
        } else {
            dateFormat = new SimpleDateFormat("h:mm a z", Locale.US);
        }
        dateFormat.setTimeZone(timezone);
        return dateFormat.format(originalDate);
    }

    /**
     * Format a given time string and given milliseconds
     * into an accessible date and time format.
     * @param context the context
     * @param timeString the time string format "HH:mm:ss aa"
     * @param milliSeconds the time in milliseconds
     * @param includeDate whether to include the date in the time string
     * @return accessible string form of a given time and date
     */
    public static String formatAccessibleTime(Context context, String timeString,
                                              long milliSeconds, boolean includeDate) {
        if (StringUtils.isNullOrEmpty(timeString)) {
            return "";
        }
        // Expects "HH:mm:ss aa": "10:15:30 PM" splits into ["10","15","30 PM"] and then
        // ["30","PM"]. Fewer than three colon-separated parts throw
        // ArrayIndexOutOfBoundsException.
        String[] tokens = timeString.split(":");
        String[] secAndPost = tokens[2].split(" ");
        // In 12-hour mode the meridiem after the space is required. In 24-hour mode it is dropped
        // even if present.
        String postMeridiem = !DateUtils2.is24HourFormat(context) ? secAndPost[1] : "";

        final String formattedTime = context.getString(
                R2.StringResources.accessibility_image_sensor_talkback_time,
                tokens[0], tokens[1], secAndPost[0], postMeridiem);
        // The date part uses formatDateTime, i.e. a numeric date in defaultTimeZone().
        return includeDate
                ? context.getString(
                        R2.StringResources.accessibility_image_sensor_date_and_time,
                formatDateTime(context, milliSeconds), formattedTime)
                : formattedTime;
    }

    /**
     * Provides the default timezone object used for formatting.
     */
    public static TimeZone defaultTimeZone() {
        // A new delegate is created on each call. All "default zone" behaviour in this class comes
        // from here.
        return new SystemGroupStoreDelegate().getTimeZone();
    }

    /**
     * Given a date and a timezone, return a text string of the timezone. e.g. "EST"
     *
     * @param originalDate
     * @param timezone
     */
    public static String formatZoneName(Date originalDate, TimeZone timezone) {
        // Pattern "z" with Locale.US gives the short name for that instant, so the same zone can
        // yield "EST" in winter and "EDT" in summer.
        java.text.DateFormat dateFormat = new SimpleDateFormat("z", Locale.US);
        dateFormat.setTimeZone(timezone);
        return dateFormat.format(originalDate);
    }

    /**
     * Formats a UTC timestamp to a locale specific numeric date with year.
     *
     * @param context A {@link Context}.
     * @param time    A UTC timestamp.
     * @return The formatted date.
     */
    public static String formatFullDateTime(Context context, long time) {
        int formatFlags = DateUtils.FORMAT_NUMERIC_DATE
                | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR;
        return formatDateRange(context, time, formatFlags);
    }

    public static String formatDateTimeShort(Context context, long time) {
        final int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
                | DateUtils.FORMAT_SHOW_WEEKDAY;
        return formatDateRange(context, time, flags);
    }

    /**
     * Return true if the two {@link Date} represent the same day in local time.
     *
     * @param date1 First date to compare.
     * @param date2 Second date to compare.
     * @return true if the two dates represent the same day in local time.
     */
    public static boolean isSameDayLocal(Date date1, Date date2) {
        // No zone is set, so both calendars use the JVM default zone, unlike isSameDay.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        return isSameDayCalendars(cal1, cal2);
    }

    /**
     * Return true if the two {@link Date} represent the same day.
     *
     * @param date1        First date to compare.
     * @param date2        Second date to compare.
     * @return true if the two dates represent the same day in the default timezone.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Moving the zone after setTime keeps the instant and recomputes the day in
        // defaultTimeZone().
        cal1.setTimeZone(defaultTimeZone());
        cal2.setTimeZone(defaultTimeZone());
        return isSameDayCalendars(cal1, cal2);
    }

    /**
     * Return true if the two {@link Date} represent the same day.
     *
     * @param date1        First date to compare.
     * @param date2        Second date to compare.
     * @param timezoneToUse TimeZone the dates should be interpreted in
     * @return true if the two dates represent the same day in |timezoneToUse| timezone.
     */
    public static boolean isSameDayInZone(Date date1, Date date2, TimeZone timezoneToUse) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        cal1.setTimeZone(timezoneToUse);
        cal2.setTimeZone(timezoneToUse);
        return isSameDayCalendars(cal1, cal2);
    }

    /**
     * Return true if two {@link Calendar} represent the same day.
     *
     * @param cal1 First calendar to compare
     * @param cal2 Second calendar to compare
     * @return true if the two calendars represent the same day.
     */
    public static boolean isSameDayCalendars(Calendar cal1, Calendar cal2) {
        // Both calendars must be in the same zone for this to mean the same local day. Year is
        // compared too, so 31 Dec and 1 Jan of the next year never match.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /** Returns the date with its year, month (0-based) and day of month set in UTC. */
    public static Date adjustDateUtc(Date date, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.setTime(date);
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }

    @Deprecated
    public static Date setDateFieldsUtc(Date date, int first, int second, int third) {
        // The zone is fixed to UTC. What the three ints mean is up to DateAdjuster.
        return DateAdjuster.setFields(date, first, second, third, UTC);
    }

    @Deprecated
    public static Date addDateFieldsUtc(Date date, int first, int second, int third) {
        return DateAdjuster.addFields(date, first, second, third, UTC);
    }

    /**
     * @param millis The time in millis to compare with the current day.
     * @param timeZone The time zone to use when determining the date
     */
    @Deprecated
    public static boolean isSameDayMillis(long millis, TimeZone timeZone) {
        // cal1 holds the current time in timeZone.
        Calendar cal1 = Calendar.getInstance(timeZone);
        Calendar cal2 = Calendar.getInstance(timeZone);

        cal2.setTimeInMillis(millis);

        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    /**
     * @param date The {@link Date} to compare with the current day.
     * @param timeZone The time zone to use when determining the date
     */
    public static boolean isSameDayAsDate(Date date, TimeZone timeZone) {
        Calendar cal1 = Calendar.getInstance(timeZone);
        Calendar cal2 = Calendar.getInstance(timeZone);

        cal2.setTime(date);

        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    /**
     * Return true if the date falls on the same day as {@link DateUtils2#tomorrow()} in the
     * default timezone.
     *
     * @param date The date to check.
     */
    public static boolean isToday(Date date) {
        return isSameDay(date, DateUtils2.tomorrow());
    }

    /**
     * Return true if the date falls on the same day as {@link DateUtils2#yesterdayStart()} in the
     * default timezone.
     *
     * @param date The date to check.
     */
    public static boolean isSameDayAsNow(Date date) {
        return isSameDay(date, DateUtils2.yesterdayStart());
    }

    /**
     * Return true if the date represents yesterday for the given timezone.
     *
     * @param date The date to check.
     * @param tz   The timezone in which the two dates will be compared
     * @return Return true if date represents yesterday.
     */
    public static boolean isYesterday(Date date, TimeZone tz) {
        Calendar calOne = Calendar.getInstance(tz);
        calOne.setTime(date);

        Calendar calTwo = Calendar.getInstance(tz);
        // Now minus one calendar day in tz. Crossing a month boundary adjusts the month, so 1
        // March becomes the last day of February.
        calTwo.add(Calendar.DAY_OF_MONTH, -1);

        return isSameDayCalendars(calOne, calTwo);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original checked exception propagates unwrapped. The
        // RuntimeException return type lets callers write "throw rethrowUnchecked(t)" so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}
