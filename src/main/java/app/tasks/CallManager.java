package app.tasks;

import android.os.Looper;

/**
 * Guards the blocking network calls: they may run on any thread but the main one.
 */
public final class CallManager {
    private CallManager() {
    }

    public static void checkBlockingThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("A blocking call was made on the main thread");
        }
    }
}
