/*
 * Static date helpers built on Calendar, TimeUnit and raw milliseconds: the days-back and future
 * helpers shift the current instant through addDate, while the rest compare two dates or split a
 * millisecond span into whole hours and leftover minutes.
 */
package com.lorvirio.alarmmobile.core.util;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Date arithmetic shared by the app.
 */
public class BaseDateUtils {

    public static Date getCurrentTimeUtc() {
        return new Date();
    }

    public static Date getYesterday() {
        return getDateFromDaysBack(1);
    }

    public static Date getDateFromDaysBack(int daysBack) {
        return addDate(getCurrentTimeUtc(), Calendar.DAY_OF_YEAR, -daysBack);
    }

    public static Date getFutureDate(int days) {
        return addDate(getCurrentTimeUtc(), Calendar.DAY_OF_YEAR, days);
    }

    /**
     * Calendar.getInstance works in the default zone, so a DAY_OF_YEAR step moves the local
     * calendar day and rolls over month and year ends, e.g. Dec 31 plus 1 gives Jan 1.
     */
    public static Date addDate(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static Date getPastOrFutureDate(Date date, long deltaMillis) {
        return new Date(date.getTime() + deltaMillis);
    }

    public static boolean isToday(Date date) {
        return date != null && DateUtils.isToday(date.getTime());
    }

    public static boolean isDateABeforeDateB(Date dateA, Date dateB) {
        return dateA.before(dateB);
    }

    /** Whole days between the two calendars' dates, whichever comes first. */
    public static int daysBetween(Calendar first, Calendar second) {
        // Adding the zone and DST offsets turns each instant into local wall-clock millis before
        // truncating to days, so 23:00 and 01:00 on the next local day count as 1 day apart, not
        // 0.
        long firstDay = TimeUnit.MILLISECONDS.toDays(first.getTimeInMillis() + first.get(Calendar.ZONE_OFFSET) + first.get(Calendar.DST_OFFSET));
        long secondDay = TimeUnit.MILLISECONDS.toDays(second.getTimeInMillis() + second.get(Calendar.ZONE_OFFSET) + second.get(Calendar.DST_OFFSET));
        return (int) Math.abs(secondDay - firstDay);
    }

    /** Whole seconds between the two dates, whichever comes first. */
    public static int getDeltaSeconds(Date first, Date second) {
        // Truncates to whole seconds: dates 2,999 ms apart give 2.
        return (int) (Math.abs(first.getTime() - second.getTime()) / 1000);
    }

    public static long getMilliSecondsDiff(Date from, Date to) {
        return to.getTime() - from.getTime();
    }

    public static long getMilliSecondsFromFutureDate(Date futureDate) {
        return getMilliSecondsDiff(getCurrentTimeUtc(), futureDate);
    }

    /** The whole hours in the given milliseconds. */
    public static long getDiffHoursBetween(long millis) {
        return TimeUnit.MILLISECONDS.toHours(millis);
    }

    /** The minutes past the whole hours in the given milliseconds, rounded. */
    public static long getRoundedMinutesBetween(long millis) {
        // The remainder after whole hours is turned into minutes and rounded half up: 5,430,000 ms
        // leaves 1,830,000 ms, which is 30.5 minutes and rounds to 31.
        return Math.round((millis % TimeUnit.HOURS.toMillis(1)) / (double) TimeUnit.MINUTES.toMillis(1));
    }

    public static long fromHoursToMilliseconds(long hours) {
        return TimeUnit.HOURS.toMillis(hours);
    }

    public static long fromMinutesToMilliseconds(long minutes) {
        return TimeUnit.MINUTES.toMillis(minutes);
    }
}
