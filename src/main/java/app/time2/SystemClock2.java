/*
 * Implements Clock with the system wall clock through a single lazily created instance. The
 * private constructor means getInstance is the only way to obtain one.
 */
package app.time2;

public class SystemClock2 implements Clock {

    private static SystemClock2 instance = null;

    private SystemClock2() {

    }

    public static SystemClock2 getInstance() {
        if(instance == null) {
            instance = new SystemClock2();
        }

        return instance;
    }

    @Override
    public long nowMillis() {
        // Wall-clock time can jump if the device clock is changed.
        return System.currentTimeMillis();
    }
}
