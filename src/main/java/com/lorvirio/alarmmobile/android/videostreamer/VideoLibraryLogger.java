package com.lorvirio.alarmmobile.android.videostreamer;

/**
 * Where the video streaming library logs; the p-prefixed methods take messages that may hold
 * personal data.
 */
public interface VideoLibraryLogger {

    void d(String message);

    void e(String message);

    void e(Throwable ex, String message);

    void w(String message);

    void w(Throwable ex, String message);

    void pd(String message);

    void pe(String message);

    void pe(Throwable ex, String message);

    void pw(String message);

    void pw(Throwable ex, String message);

    boolean isDebug();

    boolean enableCodecBuffersLog();
}
