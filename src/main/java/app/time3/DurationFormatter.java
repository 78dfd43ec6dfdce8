/*
 * Turns a millisecond count into a compact string of days, hours, minutes, seconds and
 * milliseconds. Units run from largest to smallest, and units with a zero amount are left out.
 */
package app.time3;

public final class DurationFormatter {
    public static String format(long ms) {
        StringBuilder sb = new StringBuilder();
        long nonZeroUnits = ms;
        // Without this branch, zero would produce an empty string, since every unit below is
        // skipped at 0.
        if (ms == 0) {
            sb.append("0s");
        } else {
            sb.ensureCapacity(27);
            if (nonZeroUnits < 0) {
                sb.append('-');
                // Negating Long.MIN_VALUE would overflow back to itself, so Long.MAX_VALUE is used
                // in its place.
                nonZeroUnits = nonZeroUnits == Long.MIN_VALUE ? Long.MAX_VALUE : -nonZeroUnits;
            }
            // Each step writes the quotient and keeps the remainder. 90061001 gives "1d1h1m1s1ms",
            // and -1500 gives "-1s500ms".
            if (nonZeroUnits >= TimeConstants.DAY_MILLIS) {
                sb.append(nonZeroUnits / TimeConstants.DAY_MILLIS);
                sb.append("d");
                nonZeroUnits %= TimeConstants.DAY_MILLIS;
            }
            if (nonZeroUnits >= TimeConstants.HOUR_MILLIS) {
                sb.append(nonZeroUnits / TimeConstants.HOUR_MILLIS);
                sb.append("h");
                nonZeroUnits %= TimeConstants.HOUR_MILLIS;
            }
            if (nonZeroUnits >= TimeConstants.MINUTE_MILLIS) {
                sb.append(nonZeroUnits / TimeConstants.MINUTE_MILLIS);
                sb.append("m");
                nonZeroUnits %= TimeConstants.MINUTE_MILLIS;
            }
            if (nonZeroUnits >= TimeConstants.SECOND_MILLIS) {
                sb.append(nonZeroUnits / TimeConstants.SECOND_MILLIS);
                sb.append("s");
                nonZeroUnits %= TimeConstants.SECOND_MILLIS;
            }
            // Only a leftover below one second reaches here. For example, 3600001 ends as "1h1ms".
            if (nonZeroUnits > 0) {
                sb.append(nonZeroUnits);
                sb.append("ms");
            }
        }
        return sb.toString();
    }
}
