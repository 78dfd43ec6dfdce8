package app.datetime;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Sets or shifts the time of day (hours, minutes, seconds) of a date, read in a given zone.
 */
public final class DateAdjuster {

    private DateAdjuster() {
    }

    public static Date setFields(Date date, int hours, int minutes, int seconds, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, seconds);
        return calendar.getTime();
    }

    public static Date addFields(Date date, int hours, int minutes, int seconds, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        calendar.add(Calendar.MINUTE, minutes);
        calendar.add(Calendar.SECOND, seconds);
        return calendar.getTime();
    }
}
