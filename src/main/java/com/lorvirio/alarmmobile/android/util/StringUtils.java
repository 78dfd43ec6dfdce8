package com.lorvirio.alarmmobile.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Utils for dealing with dates and strings.
 */
public class StringUtils extends BaseStringUtils {
    private static final java.text.DateFormat TIME_FORMAT_WITH_SECONDS_TWENTY_FOUR_HOUR = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private static final java.text.DateFormat TIME_FORMAT_WITH_SECONDS_TWELVE_HOUR = new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
    private static final java.text.DateFormat TIME_FORMAT_TWENTY_FOUR_HOUR = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static final java.text.DateFormat TIME_FORMAT_TWELVE_HOUR = new SimpleDateFormat("h:mm a", Locale.getDefault());

    /**
     * Takes a long representation of time and formats it for use in a week history list item.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getWeekOfTimeFormatted(Context context, long millis) {
        // Numeric date with the year and no weekday. getDateFormat and
        // getImageUploadDialogDateFormatted use the same flags.
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_NUMERIC_DATE);
    }

    /**
     * Takes a long representation of time and formats it for use in the history list.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getHistoryTimeFormatted(Context context, long millis) {
        return getTimeFormatted(millis, false, BaseStringUtils.is24HourFormat(context));
    }

    /**
     * Takes a long representation of time and formats it as a date for use in the history list.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getHistoryDateFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /**
     * Returns a date time in this format: yyyy-MM-dd HH:mm:ss
     * @param locale to format with
     * @param millis in milliseconds to convert to string
     * @return formatted string
     */
    public static String getOpenEyeStreamDateTimeFormatted(
            final Locale locale,
            final long millis) {
        // A new formatter is built on each call, so setting its zone below affects no other
        // caller.
        SimpleDateFormat streamDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        // Uses the zone from AlarmDateUtils.getTimeZone() instead of the formatter's default zone.
        streamDateFormat.setTimeZone(AlarmDateUtils.getTimeZone());

        // DateFormat.format(Object) takes the boxed long as epoch milliseconds.
        return streamDateFormat.format(millis);
    }

    /**
     * Takes a long representation of time and formats it for use in the saved clip detail view.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getBraleRioDetailDateTimeFormatted(Context context, long millis) {
        // Here the time comes first and includes seconds. getBraleRioTimelineDateFormatted puts
        // the date first.
        return getTimeFormatted(millis, true, BaseStringUtils.is24HourFormat(context))
                + " " + getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_NUMERIC_DATE);
    }

    /**
     * Takes a long representation of time and formats it for use in the saved clip filter list.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getBraleRioFilterDateFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL);
    }

    /**
     * Takes a long representation of time and formats it for use in the saved clip filter list.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getBraleRioFilterTimeFormatted(Context context, long millis) {
        return getTimeFormatted(millis, false, BaseStringUtils.is24HourFormat(context));
    }

    /**
     * Takes a long representation of time and formats it in the saved clip date picker.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getBraleRioDatePickerFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
                        | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /**
     * Takes a long representation of time and formats it in the saved clip timeline date format.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getBraleRioTimelineDateFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_NUMERIC_DATE)
                + " " + getTimeFormatted(
                millis, true, BaseStringUtils.is24HourFormat(context));
    }

    /**
     * Takes a long representation of time and formats it in the irrigation settings date format.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getIrrigationDateFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_WEEKDAY
                        | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /**
     * Takes a long representation of time and formats it for weekday month day.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getWeekdayMonthDayFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_NO_YEAR);
    }

    /**
     * Takes a long representation of time and formats it as abbreviated month and day.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getMonthDayDateFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
                        | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /**
     * Takes a long representation of time and formats it used in specified time of day format.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getHoursTimeFormatted(Context context, long millis) {
        return getTimeFormatted(millis, false, BaseStringUtils.is24HourFormat(context));
    }

    /**
     * Takes a long representation of time and formats it used in specified time of day format.
     * @param context The context to use.
     * @param millis The time to format.
     * @param showSeconds Whether to show seconds.
     * @return The string to use.
     */
    public static String getHoursTimeFormatted(Context context, long millis, boolean showSeconds) {
        return getTimeFormatted(millis, showSeconds, BaseStringUtils.is24HourFormat(context));
    }

    /**
     * Takes a long representation of time and formats it used in specified time of day format.
     *
     * @param context     The context to use.
     * @param millis      The time to format.
     * @param showSeconds Whether to show seconds.
     * @param tz          The time zone to show the time in.
     * @return The string to use.
     */

    public static String getHoursTimeFormatted(
            Context context, long millis, boolean showSeconds, TimeZone tz) {
        // Unlike the other overloads, this one formats in the caller's zone instead of
        // AlarmDateUtils.getTimeZone().
        return getTimeFormatted(millis, showSeconds, BaseStringUtils.is24HourFormat(context), tz);
    }

    /**
     * Takes a long representation of time and formats it used for image sensor in specified time
     * of day format.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getDalleLioTimeFormatted(Context context, long millis) {
        return getTimeFormatted(millis, true, BaseStringUtils.is24HourFormat(context));
    }

    /**
     * Takes a long representation of time and formats it for image sensor thumbnail gallery used.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getDalleLioGalleryDateFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE)
                + " " + getTimeFormatted(millis, false, BaseStringUtils.is24HourFormat(context));
    }

    /**
     * Takes a long representation of time and formats it for image sensor detail view used.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getDalleLioDetailDateFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE)
                + " " + getTimeFormatted(millis, true, BaseStringUtils.is24HourFormat(context));
    }

    /**
     * Takes a long representation of time and formats it for partner image sensor upload dialog.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getImageUploadDialogDateFormatted(Context context, long millis) {
        return getDateFormatted(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_NUMERIC_DATE);
    }

    /**
     * Takes a long representation of time and formats it for partner image sensor gallery images
     * when accessibility is used.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getImageGalleryTalkbackDateFormatted(Context context, long millis) {
        // The resource combines the numeric date and a time without seconds.
        // getTimeTalkbackDescription uses the same resource around the spoken time.
        return context.getString(R.string.accessibility_image_sensor_date_and_time,
                getImageUploadDialogDateFormatted(context, millis),
                getTimeFormatted(millis, false, BaseStringUtils.is24HourFormat(context)));
    }

    /**
     * Takes a long representation of time and formats it for the weather card's date format.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string to use.
     */
    public static String getWeatherCardDateFormatted(Context context, long millis) {
        return getDateFormatted(context, millis, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_NUMERIC_DATE
                | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    /**
     * Returns accessible description of time or date and time.
     * @param context The context to use
     * @param time The formatted time in string
     * @param dateMillis The date in milliseconds to use when including date
     * @param includeDate If date should be included to the talkback
     * @return The string to use when using with accessibility.
     */
    public static String getTimeTalkbackDescription(Context context, String time,
                                                    long dateMillis, boolean includeDate) {
        // A null or empty time returns an empty string even when includeDate is true, so no date
        // is spoken.
        if (BaseStringUtils.isNullOrEmpty(time)) {
            return "";
        }

        // Expects at least three colon-separated parts. For example, "3:45:12 PM" splits into "3",
        // "45" and "12 PM". Fewer parts throw ArrayIndexOutOfBoundsException.
        String []timeArray = time.split(":");
        // Splits the last part on a space, so "12 PM" becomes "12" and "PM".
        String []minutesAndAmOrPm = timeArray[2].split(" ");
        String amOrPM = "";
        // In 12-hour mode the last part must have a space before the marker, or index 1 is out of
        // bounds. In 24-hour mode the marker stays empty.
        if (!BaseStringUtils.is24HourFormat(context)) {
            amOrPM = minutesAndAmOrPm[1];
        }
        String timeDescription = context.getString(
                R.string.accessibility_image_sensor_talkback_time, timeArray[0],
                timeArray[1], minutesAndAmOrPm[0], amOrPM);
        if (includeDate) {
            return context.getString(R.string.accessibility_image_sensor_date_and_time,
                    getDateFormatted(context, dateMillis,
                            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                                    | DateUtils.FORMAT_NUMERIC_DATE),
                    timeDescription);
        }
        return timeDescription;
    }

    /**
     * Takes a long representation of time and formats it to day of week.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string day of week
     */
    public static String getDayOfWeekFormatted(Context context, long millis) {
        return getDateFormatted(context, millis, DateUtils.FORMAT_SHOW_WEEKDAY
                | DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    /**
     * Takes a long representation of time and formats it to a full day of week.
     * @param context The context to use.
     * @param millis The time to format.
     * @return The string day of week
     */
    public static String getFullDayOfWeekFormatted(Context context, long millis) {
        return getDateFormatted(context, millis, DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    /**
     * Returns the wellness date format. This is the date format for the current system locale, minus any year component.
     *
     * @param context The context to use.
     * @param epoch   The time to format.
     * @return The string to use.
     */
    public static String getWellnessDateFormatted(Context context, long epoch) {
        // The cast assumes the locale's date format is a SimpleDateFormat. Any other DateFormat
        // subclass throws ClassCastException.
        SimpleDateFormat wellnessDateFormat = (SimpleDateFormat) DateFormat.getDateFormat(context);
        wellnessDateFormat.setTimeZone(AlarmDateUtils.getTimeZone());
        // Remove the year portion from the date format
        String yearPattern = "[^\\p{Alpha}]*y+[^\\p{Alpha}]*";
        // Strips the year field and the separators next to it. "M/d/yyyy" becomes "M/d",
        // "yyyy-MM-dd" becomes "MM-dd" and "dd.MM.yyyy" becomes "dd.MM".
        wellnessDateFormat.applyPattern(
                wellnessDateFormat.toPattern().replaceAll(yearPattern, ""));
        return wellnessDateFormat.format(epoch);
    }

    /**
     * Formats epoch into a textual representation of it's hour and minute components. If not converting into the text
     * uses the locale's time format.
     *
     * @param context           Android context
     * @param epoch             The time to format.
     * @param useHourMinuteText flag that indicates if hours and minute text is desired in the return
     *                          value.
     * @param is24HourMode      flag of 24 or 12 vaue mode
     * @return The string to use.
     */
    public static String getWellnessTimeFormatted(
            Context context, long epoch,
            boolean useHourMinuteText,
            boolean is24HourMode) {

        SimpleDateFormat timeFormat;
        if (useHourMinuteText) {
            Resources resources = context.getResources();
            // H is the unpadded 0-23 hour and m the unpadded minute. The two labels are quoted so
            // they print literally, so 9:05 gives "9 <hours label> 5 <minutes label>".
            // is24HourMode has no effect in this branch.
            timeFormat = new SimpleDateFormat(
                    String.format(
                            "H '%s' m '%s'",
                            resources.getString(R.string.wellness_hours),
                            resources.getString(R.string.wellness_minutes)),
                    resources.getConfiguration().locale);
        } else {
            timeFormat = (SimpleDateFormat) DateFormat.getTimeFormat(context);
            if (!is24HourMode) {
                // Removes the am/pm field and the spaces around it, so "h:mm a" becomes "h:mm".
                // The hour keeps its 12-hour pattern letter.
                timeFormat.applyPattern(timeFormat.toPattern().replaceAll("( *a *)", ""));
            }
        }
        return timeFormat.format(epoch);
    }

    /**
     * Returns the system test mode date format.
     *
     * @param context The context to use.
     * @param epoch   The date string in UTC 'MM/d/yyyy h:mm:ss' or 'MM/d/yyyy h:mm:ss am'.
     * @return The string to use.
     */
    public static String getSystemTestModeDateFormatted(Context context, String epoch) {
        String format;
        // epoch must be non-null. A trailing "m" or "M", as in "AM" or "pm", selects the pattern
        // with the am/pm field. That marker is matched against the default locale's strings.
        if (epoch.endsWith("m") || epoch.endsWith("M")) {
            format = "MM/d/yyyy h:mm:ss a";
        } else {
            format = "MM/d/yyyy h:mm:ss";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            // The input is read as UTC. The formatters below then show it in the zone from
            // AlarmDateUtils.getTimeZone().
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date rdt = sdf.parse(epoch);
            return getDateFormatted(context, rdt.getTime(), DateUtils.FORMAT_SHOW_YEAR
                    | DateUtils.FORMAT_NUMERIC_DATE)
                    + " " + getTimeFormatted(rdt.getTime(), false, BaseStringUtils.is24HourFormat(context));
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the raw input is shown with a " UTC" suffix instead of throwing.
            return epoch + " " + "UTC";
        }
    }

    /**
     * Formats cloud recording gap timestamp.
     * @param context context.
     * @param timeMilis time in milliseconds to be formatted.
     * @return formatted timestamp.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatCloudRecordingGapTime(Context context, long timeMilis) {
        // Long date with short time, in the configuration locale and the JVM default zone rather
        // than AlarmDateUtils.getTimeZone().
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.LONG, java.text.DateFormat.SHORT,
                context.getResources().getConfiguration().locale).format(timeMilis);
    }

    public static String getTalsaRoLastActiveTime(Context context, long timeMillis) {
        // Short date and short time, in the configuration locale and the JVM default zone.
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT,
                context.getResources().getConfiguration().locale).format(timeMillis);
    }

    /**
     * Returns the medium date format. This is the medium date format for the current system locale.
     *
     * @param context The context to use.
     * @param epoch   The time to format for date Format.
     * @return The string to use.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMediumDateFormat(Context context, long epoch)
            throws NullPointerException, IllegalArgumentException {
        try {
            // not removing year as we only use this to display historical data
            String pattern = ((SimpleDateFormat)
                    DateFormat.getMediumDateFormat(context)).toLocalizedPattern();
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // The zone is set on this new instance only.
            sdf.setTimeZone(AlarmDateUtils.getTimeZone());

            return sdf.format(epoch);
        } catch (NullPointerException | IllegalArgumentException npe) {
            // Logs and then rethrows, so callers still see the exception.
            BaseLogger.e("getMediumDateFormat failed, exception=" + npe.getMessage());
            throw npe;
        }
    }

    /**
     * Returns the medium date format. This is the medium date format for the current system locale.
     *
     * @param context The context to use.
     * @param epoch   The time to format for date Format.
     * @return The string to use.
     */
    public static String getMediumDateFormat(Context context, String epoch)
            throws ParseException {
        String retval;
        // Null or empty input returns an empty string. Otherwise a malformed value raises
        // ParseException from the parser.
        if (BaseStringUtils.isNullOrEmpty(epoch)) {
            retval = "";
        } else {
            retval = getMediumDateFormat(context,
                    BaseStringUtils.parseGmtXmlDateNoExceptionHandling(epoch).getTime());
        }
        return retval;
    }

    /**
     * Returns the date format. This is the date format for the current system locale.
     *
     * @param context The context to use.
     * @param epoch   The time to format for date Format.
     * @return The string to use.
     */
    public static String getDateFormat(Context context, long epoch) {
        return getDateFormatted(context, epoch, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE);
    }

    /**
     * Returns a formatted string for the date range.
     *
     * @param context     App context.
     * @param dateInMilli The date epoch in ms.
     * @param flags       Flags for formatDateRange().
     * @return The formatted date.
     */
    public static String getDateFormatted(Context context, long dateInMilli, int flags) {
        // The shared builder is emptied before reuse so text from an earlier call does not come
        // before this result.
        BaseStringUtils.sStringBuilder.setLength(0);
        // Start and end are the same instant, so formatDateRange prints a single date in the zone
        // from AlarmDateUtils.getTimeZone().
        return DateUtils.formatDateRange(
                context, BaseStringUtils.sFormatter, dateInMilli,
                dateInMilli, flags, AlarmDateUtils.getTimeZone().getID()).out().toString();
    }

    /**
     * Returns a string for the formatted time. If seconds are requested, they are joined in.
     *
     * @param millis           The time in ms.
     * @param shouldShowSecond Should show second if true.
     * @param is24HourFormat   24hr format if true.
     * @return The formatted time.
     */
    public static String getTimeFormatted(long millis,
                                          boolean shouldShowSecond, boolean is24HourFormat) {
        // Uses the zone from AlarmDateUtils.getTimeZone().
        return getTimeFormatted(millis, shouldShowSecond, is24HourFormat, AlarmDateUtils.getTimeZone());
    }

    /**
     * Returns a string for the formatted time. If seconds are requested, they are joined in.
     *
     * @param millis           The time in ms.
     * @param shouldShowSecond Should show second if true.
     * @param is24HourFormat   24hr format if true.
     * @param tz               The time zone to use when formatting.
     * @return The formatted time.
     */
    public static String getTimeFormatted(long millis,
                                          boolean shouldShowSecond, boolean is24HourFormat, TimeZone tz) {
        Date date = new Date(millis);
        java.text.DateFormat timeFormat;

        // The four formatters are shared static instances. Each branch sets the zone right before
        // formatting, because the zone from the previous call stays on the instance.
        if (shouldShowSecond) {
            if (is24HourFormat) {
                timeFormat = TIME_FORMAT_WITH_SECONDS_TWENTY_FOUR_HOUR;
                timeFormat.setTimeZone(tz);
                return timeFormat.format(date);
            } else {
                timeFormat = TIME_FORMAT_WITH_SECONDS_TWELVE_HOUR;
                timeFormat.setTimeZone(tz);
                return timeFormat.format(date);
            }
        } else {
            if (is24HourFormat) {
                timeFormat = TIME_FORMAT_TWENTY_FOUR_HOUR;
                timeFormat.setTimeZone(tz);
                return timeFormat.format(date);
            } else {
                timeFormat = TIME_FORMAT_TWELVE_HOUR;
                timeFormat.setTimeZone(tz);
                return timeFormat.format(date);
            }
        }
    }

    /**
     * Returns a formatted playback time string.
     *
     * @param context      App context.
     * @param milliseconds This time to format.
     * @return The formatted timeline timestamp.
     */
    public static String getPlaybackControlTime(Context context, long milliseconds) {
        // Treat the player's "time unset" marker as zero
        if (milliseconds == -9223372036854775807L) {
            milliseconds = 0;
        }

        // Rounds to the nearest second: 1499 ms gives 1 s and 1500 ms gives 2 s. For 3,725,400 ms,
        // totalSeconds is 3725, shown as 1 h 2 min 5 s.
        long totalSeconds =
                (milliseconds + 500L) / 1000L;
        long seconds = totalSeconds % 60L;
        long minutes = (totalSeconds / 60L) % 60L;
        long hours = totalSeconds / 3600L;
        // Cleared for the same reason as in getDateFormatted.
        BaseStringUtils.sStringBuilder.setLength(0);
        // The hours template is used only once a full hour has elapsed; before that only minutes
        // and seconds are shown. Hours are not capped at 24.
        String timestamp = hours > 0
                ? BaseStringUtils.sFormatter.format(
                context.getString(R.string.exoplayer_playback_time_with_hours),
                hours, minutes, seconds).toString()
                : BaseStringUtils.sFormatter.format(context.getString(R.string.exoplayer_playback_time),
                minutes, seconds).toString();
        return timestamp;
    }

    /**
     * Creates a string to represent the relative time that should be displayed.
     *
     * @param oldDate The date to compare.
     * @param res     The resources to use.
     * @return The string representing the duration.
     */
    public static String getRelativeTime(Date oldDate, Resources res) {
        // Get the difference.
        Date newDate = new Date();
        // A future oldDate gives a negative duration, which falls into the first branch.
        Long duration = newDate.getTime() - oldDate.getTime();

        // Used only for the log line below.
        java.text.DateFormat dateFormatter = BaseStringUtils.GMT_DATE_FORMAT;

        BaseLogger.i("Old date=" + dateFormatter.format(oldDate)
                + ", new date=" + dateFormatter.format(newDate) + ", duration=" + duration);

        // Thresholds are in milliseconds: 1 minute, 2 minutes, 1 hour, 2 hours, 1 day, 2 days, 365 days
        if (duration < 60000L) {
            return res.getString(R.string.less_than_a_minute_ago);
        } else if (duration < 120000L) {
            return res.getString(R.string.about_a_minute_ago);
        } else if (duration < 3600000L) {
            // For example, 150,000 ms gives 2 minutes.
            int minutes = (int) Math.floor(duration / 60000L);
            return String.format(res.getString(R.string.x_minutes_ago), minutes);
        } else if (duration < 7200000L) {
            return res.getString(R.string.about_1_hour_ago);
        } else if (duration < 86400000L) {
            int hours = (int) Math.floor(duration / 3600000L);
            return String.format(res.getString(R.string.x_hours_ago), hours);
        } else if ((duration > 86400000L)
                && duration < 172800000L) {
            return res.getString(R.string.yesterday);
        } else if (duration < 31536000000L) {
            // Exactly 86,400,000 ms misses both the hours branch and the strict > above, so it
            // lands here as 1 day.
            int days = (int) Math.floor(duration / 86400000L);
            return String.format(res.getString(R.string.x_days_ago), days);
        } else {
            return res.getString(R.string.over_a_year_ago);
        }
    }

    /**
     * Checks to see if the tour culture is valid.
     *
     * @return True if valid.
     */
    public static boolean isValidTourCulture() {
        // Only English is listed, and the semicolon split lets more languages be added. Matching
        // is by prefix of the default locale's language code.
        String validLanguages = "en";
        String[] languages = validLanguages.split(";");
        for (String language : languages) {
            if (Locale.getDefault().getLanguage().startsWith(language)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gets the URI for account setup based on the given URI template.
     *
     * @param uriTemplate The format string representing the URI.
     * @return The full URI for account setup.
     */
    public static Uri getAccountSetupUri(String uriTemplate) {
        // Decoding happens before the substitution, so a percent-encoded placeholder is also
        // replaced. Decoding also turns any "+" into a space.
        String result = URLDecoder.decode(uriTemplate).replace("{0}",
                "320x480");

        return Uri.parse(result);
    }

    public static String formatMinutesToHours(Context context, int startTimeMinutes) {
        // For example, 810 minutes gives hours 13 and minutes 30.
        int hours = startTimeMinutes / 60;
        int minutes = startTimeMinutes % 60;

        if (BaseStringUtils.is24HourFormat(context)) {
            return context.getString(R.string.wellness_24_hour_time_format, hours, minutes);
        } else {
            int displayHours;
            // In 12-hour mode, 0 shows as 12 AM, 12 as 12 PM, 13 as 1 PM, and 24 (input 1440) as
            // 12 AM.
            if (hours == 0) {
                displayHours = 12;
            } else if (hours > 12) {
                displayHours = hours - 12;
            } else {
                displayHours = hours;
            }

            String amOrPm;
            if ((hours >= 12) && (hours != 24)) {
                amOrPm = context.getString(R.string.post_meridiem);
            } else {
                amOrPm = context.getString(R.string.ante_meridiem);
            }

            return context.getString(R.string.wellness_12_hour_time_format, displayHours, minutes, amOrPm);
        }
    }

    public static Map<String, String> trySplitQueryParameters(String query) {
        // Returns null, not an empty map, when splitting throws, so callers must check for null.
        Map<String, String> retval = null;
        try {
            retval = BaseStringUtils.splitQueryParameters(query);
        } catch (Exception e) {
            BaseLogger.w(e, "Error splitting query params for appLinkUrl: " + query);
        }
        return retval;
    }

    /**
     * Converts a string where the each word is capitalized. For
     * Example, THis is a String will be converted into This Is A String.
     * THis will be converted into This.
     *
     * @param inputString The input string.
     * @return The output string.
     */
    public static String toMixedCase(String inputString) {
        StringBuilder newString = new StringBuilder();

        // Each space-separated item must be non-empty. An empty input, or leading or doubled
        // spaces, makes substring(0, 1) throw.
        String[] items = inputString.toLowerCase().split(" ");

        for (String item : items) {
            newString.append(item.substring(0, 1).toUpperCase() + item.substring(1));
            // Every word, including the last, is followed by a space, so "THis is" returns "This
            // Is ".
            newString.append(" ");
        }
        return newString.toString();
    }

    /**
     * Get's an equivalent URL without the http:// or https:// prefix.
     *
     * @param urlString The URL.
     * @return The URL without the http:// or https:// prefix.
     */
    public static String stripHttpSchemeFromUrl(String urlString) {
        // Removes every occurrence, not only a leading prefix.
        return urlString.replace("https://", "")
                .replace("http://", "");
    }

    /**
     * Parses a date string in UTC (ISO 8601) format.
     * @param dateString The date string in UTC format.
     * @return The date object or default of January 1 of the year 100.
     */
    public static Date parseIsoUtcDate(String dateString) {
        Date date = null;

        // On API 26 and up the string must carry an offset such as "Z" or "+02:00". Without one,
        // parsing fails and the fallback date below is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                OffsetDateTime offsetDateTime = OffsetDateTime.parse(dateString);
                // Moving to UTC keeps the same instant, so the epoch milliseconds are unchanged.
                ZonedDateTime zonedDateTime = offsetDateTime.atZoneSameInstant(ZoneId.of("UTC"));
                Instant instant = zonedDateTime.toInstant();
                long timeStampMillis = instant.toEpochMilli();
                date = new Date(timeStampMillis);
            } catch (DateTimeParseException dtpe) {
                BaseLogger.e("Date parsing failed, exception=" + dtpe.getMessage());
            }
        } else {
            // The pattern with milliseconds must stay first. The shorter pattern also accepts
            // "...:05.123" but drops the fraction, because parse ignores trailing text; that is
            // also why a trailing "Z" gets through on this path.
            List<String> formatString = Arrays.asList(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", // With millisecond format
                    "yyyy-MM-dd'T'HH:mm:ss"); // With out Millisecond format

            SimpleDateFormat format = new SimpleDateFormat(formatString.get(0), Locale.getDefault());
            // These patterns carry no offset, so the text is always read as UTC.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            ParseException pe = null;
            // i indexes the next pattern to try. After the last one fails, pe holds its exception.
            for (int i = 1; i <= formatString.size(); i++) {
                try {
                    date = format.parse(dateString);
                    break;
                } catch (ParseException parseException) {
                    //If any exception occur, it will try with another format from list
                    pe = parseException;
                    if (i < formatString.size()) {
                        format.applyPattern(formatString.get(i));
                    }
                }
            }

            // pe is set whenever date is still null here, since every failed attempt stores its
            // exception.
            if (date == null) {
                //If date is null then log exception
                BaseLogger.e("Date parsing failed, exception=" + pe.getMessage());
            }
        }

        if (date == null) {
            // set the date to avoid NPEs
            Calendar calendar = Calendar.getInstance();
            // Calendar.set(year, month, day) keeps the current time of day and the default zone. A
            // year of 100 marks a failed parse.
            calendar.set(100, Calendar.JANUARY, 1);
            date = calendar.getTime();
        }

        return date;
    }
}
