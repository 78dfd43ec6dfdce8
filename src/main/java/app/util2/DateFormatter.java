/*
 * Instance wrapper around static date helpers, so callers can hold and substitute a formatter
 * object. Every method forwards to DateUtils2, DateTimeUtils or Android's DateUtils and keeps no
 * state.
 */
package app.util2;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Date;

import app.util4.DateUtils2;
import app.util4.StringUtils;

public class DateFormatter {
    public long now() {
        return DateUtils2.now().getTime();
    }

    public String formatRelativeDate(Context context, long toFormat) {
        return DateTimeUtils.formatDateTime(context, toFormat);
    }

    public Date parseDate(String date) {
        return DateUtils2.parseGmtXmlDate(date);
    }

    public String formatTime(Context context, long toFormat) {
        return DateTimeUtils.formatTimeOfDay(context, toFormat);
    }

    public double daysBetween(long toFormat, long referenceDateTime, long timezoneOffsetMillis) {
        return DateTimeUtils.fractionOfDay(toFormat, referenceDateTime, timezoneOffsetMillis);
    }

    /**
     * Null or empty text returns null without calling the parser, unlike parseDate.
     */
    public Date parseDateOrNull(String date) {
        if (StringUtils.isNullOrEmpty(date))
            return null;
        else
            return DateUtils2.parseGmtXmlDate(date);
    }

    /**
     * Android's DateUtils.isToday compares against the current day in the device's default time
     * zone.
     */
    public boolean isToday(long timeInMillis) {
        return DateUtils.isToday(timeInMillis);
    }
}
