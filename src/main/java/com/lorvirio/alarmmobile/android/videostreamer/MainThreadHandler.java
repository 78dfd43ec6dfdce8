package com.lorvirio.alarmmobile.android.videostreamer;

/**
 * Runs the streamer's callbacks on the main thread.
 */
public interface MainThreadHandler {
    boolean post(Runnable runnable);

    boolean postDelayed(Runnable runnable, long delayMillis);
}
