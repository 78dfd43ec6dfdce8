/*
 * Formats a millisecond duration as compact units, largest first, leaving out zero units;
 * formatDuration reuses one shared buffer under its lock, while appendDuration writes into any
 * caller's builder.
 */
package app.location3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DurationFormatter {
    private static final SimpleDateFormat sdfMillis = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
    private static final SimpleDateFormat sdfSeconds = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    private static final StringBuilder buffer = new StringBuilder(33);

    public static String formatDuration(long duration) {
        StringBuilder sb = buffer;
        // Every caller shares this buffer, so it is locked and cleared before each use.
        synchronized (sb) {
            sb.setLength(0);
            appendDuration(duration, sb);
            return sb.toString();
        }
    }

    public static void appendDuration(long duration, StringBuilder output) {
        if (duration == 0) {
            output.append("0s");
            return;
        }
        output.ensureCapacity(output.length() + 27);
        boolean isOverflow = false;
        if (duration < 0) {
            output.append("-");
            // Long.MIN_VALUE cannot be negated within a long, so Long.MAX_VALUE is used instead,
            // and isOverflow replaces the sub-day remainder below.
            if (duration == Long.MIN_VALUE) {
                duration = Long.MAX_VALUE;
                isOverflow = true;
            } else {
                duration = -duration;
            }
        }
        // Example: 90061001 ms gives 1d, then 3661001 gives 1h, 61001 gives 1m, 1001 gives 1s and
        // 1 gives 1ms, so "1d1h1m1s1ms"; -1500 gives "-1s500ms".
        if (duration >= 86400000) {
            output.append(duration / 86400000).append("d");
            duration %= 86400000;
        }
        if (isOverflow) {
            duration = 25975808;
        }
        if (duration >= 3600000) {
            output.append(duration / 3600000).append("h");
            duration %= 3600000;
        }
        if (duration >= 60000) {
            output.append(duration / 60000).append("m");
            duration %= 60000;
        }
        if (duration >= 1000) {
            output.append(duration / 1000).append("s");
            duration %= 1000;
        }
        if (duration > 0) {
            output.append(duration).append("ms");
        }
    }
}
