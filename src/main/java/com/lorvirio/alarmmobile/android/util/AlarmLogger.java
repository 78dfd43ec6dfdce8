package com.lorvirio.alarmmobile.android.util;

import com.lorvirio.alarmmobile.core.util.BaseLogger;

import logging2.CrashReporter;

/**
 * The app's logger: logcat through BaseLogger, with breadcrumbs and unexpected states also sent to
 * the crash reporter.
 */
public class AlarmLogger {

    public static void d(String message) {
        BaseLogger.d(message);
    }

    public static void i(String message) {
        BaseLogger.i(message);
    }

    public static void w(String message) {
        BaseLogger.w(message);
    }

    /** Reports a state that should not occur as a non-fatal error. */
    public static void r(String message) {
        BaseLogger.e(message);
        CrashReporter.recordException2(new IllegalStateException(message));
    }

    public static void dropBreadCrumb(String breadCrumb) {
        BaseLogger.i(breadCrumb);
        CrashReporter.logMessage(breadCrumb);
    }

    /** Marks in the crash log that the selected system's permissions changed. */
    public static void onPermissionsUpdate() {
        dropBreadCrumb("Permissions updated");
    }
}
