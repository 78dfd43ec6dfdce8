/*
 * Holds a value-type enum, two deprecated legacy accessors and a bit-based odd test.
 */
package net.torbetra.handlers;

public final class CoapUtils {

    public enum ValueType2 {
        INTEGER, STRING, OPAQUE,
        UNKNOWN,
        EMPTY
    }

    @Deprecated
    public interface LegacyOptions {
    }

    @Deprecated
    public static LegacyOptions legacyOptions() {
        return null;
    }

    @Deprecated
    public static int[] legacyIntArray() {
        return null;
    }

    /**
     * Tests the low bit, so negatives work too: -3 & 1 is 1.
     */
    public static boolean isOdd(int n) {
        return (n & 1) != 0;
    }

}
