/*
 * Reads nanosecond time through a Ticker held in a volatile static field, by default
 * System.nanoTime.
 */
package app.concurrent;

public class NanoClock {
    private static volatile Ticker clock = new Ticker() {
        @Override
        public long read() {
            return System.nanoTime();
        }
    };

    public static long now() {
        return clock.read();
    }

    public interface Ticker {
        long read();
    }
}
