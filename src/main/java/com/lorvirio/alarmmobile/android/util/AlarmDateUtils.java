package com.lorvirio.alarmmobile.android.util;

import android.content.Context;

import com.lorvirio.alarmmobile.core.util.BaseDateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.util2.DateTimeUtils;

/**
 * Dates in the selected system's time zone, on top of DateTimeUtils and BaseDateUtils.
 */
public class AlarmDateUtils {

    public static final TimeZone TIME_ZONE_UTC = DateTimeUtils.UTC;

    /** The time zone of the selected system. */
    public static TimeZone getTimeZone() {
        return DateTimeUtils.defaultTimeZone();
    }

    /** A duration in milliseconds as short text, such as a trip's. */
    public static String getHoursAndMinutes(Context context, long durationMillis) {
        return DateTimeUtils.formatTripDuration(context, durationMillis);
    }

    /** A duration in milliseconds as words for TalkBack. */
    public static String getTalkBackHoursAndMinutes(Context context, long durationMillis) {
        return DateTimeUtils.formatDuration(context, durationMillis);
    }

    public static int getDeltaSeconds(Date first, Date second) {
        return BaseDateUtils.getDeltaSeconds(first, second);
    }

    public static Date getPastOrFutureDate(Date date, long deltaMillis) {
        return BaseDateUtils.getPastOrFutureDate(date, deltaMillis);
    }

    public static Date addDate(Date date, int field, int amount) {
        return BaseDateUtils.addDate(date, field, amount);
    }

    /** Whether both dates fall on the same day in the selected system's time zone. */
    public static boolean sameDay(Date date1, Date date2) {
        return DateTimeUtils.isSameDay(date1, date2);
    }

    /** Whether both dates fall on the same day in the device's time zone. */
    public static boolean isSameDayNoTimeZone(Date date1, Date date2) {
        return DateTimeUtils.isSameDayLocal(date1, date2);
    }

    public static boolean isToday(long millis, TimeZone timeZone) {
        return DateTimeUtils.isSameDayMillis(millis, timeZone);
    }

    public static int getMinuteOfDay(Date date) {
        return DateTimeUtils.minutesOfDay(date);
    }

    public static int getMinutesAfterMidnight() {
        return DateTimeUtils.currentMinutesOfDay();
    }

    /** The date with its time of day set. */
    public static Date setTimeOnDate(Date date, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The date moved to the given day, keeping its time of day. */
    public static Date setDateOnTime(Date date, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.setTime(date);
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /** Today's hour and minute in one time zone, as the same moment in another. */
    public static Calendar convertTimeToTimeZone(TimeZone from, TimeZone to, int hour, int minute) {
        Calendar source = Calendar.getInstance(from);
        source.set(Calendar.HOUR_OF_DAY, hour);
        source.set(Calendar.MINUTE, minute);
        Calendar target = Calendar.getInstance(to);
        target.setTimeInMillis(source.getTimeInMillis());
        return target;
    }

    public static Date getDateFromIsoString(String isoDate) {
        return DateTimeUtils.parseIsoUtcDate(isoDate);
    }
}
