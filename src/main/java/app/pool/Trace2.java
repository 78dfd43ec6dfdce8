/*
 * Tracing entry points that callers may invoke freely, since nothing runs. beginAsyncSection
 * returns -1 for every name.
 */
package app.pool;

// Tracing hooks; all of them are no-ops.
public final class Trace2 {
    public static void beginSection(String sectionName) {
    }

    public static int beginAsyncSection(String sectionName) {
        return -1;
    }

    public static void logEvent(String tag, Object obj1, Object obj2) {
    }

    public static void logEvent(String tag, Object obj1, Object obj2, Object obj3) {
    }

    public static void endSection() {
    }

    public static void setCounter(String category, int value) {
    }
}
