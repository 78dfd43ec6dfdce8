/*
 * Lengths of one second, minute, hour and day in milliseconds (1000, 60000, 3600000, 86400000),
 * computed via TimeUnit for DurationFormatter.
 */
package app.time3;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {
    public static final long SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
    public static final long MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    public static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
}
