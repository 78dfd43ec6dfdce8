/*
 * Sends every message to logcat under the one tag "AlarmMobile", one method per level from verbose
 * to error; the overloads that take a Throwable also log its stack trace.
 */
package com.lorvirio.alarmmobile.core.util;

import android.util.Log;

/**
 * The app's logcat logger: one tag, a method per level.
 */
public class BaseLogger {

    private static final String TAG = "AlarmMobile";

    public static void v(String message) {
        // String.valueOf makes a null message log as the text "null".
        Log.v(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void i(Throwable throwable, String message) {
        Log.i(TAG, String.valueOf(message), throwable);
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void w(Throwable throwable, String message) {
        Log.w(TAG, String.valueOf(message), throwable);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
