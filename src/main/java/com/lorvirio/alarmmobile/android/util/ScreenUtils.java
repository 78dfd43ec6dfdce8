package com.lorvirio.alarmmobile.android.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import app.util2.ActivityWindowKtKt;

/**
 * Converts density-independent sizes to pixels for the device's screen.
 */
public class ScreenUtils {

    /**
     * Whole pixels (truncated), as the callers use them for sizes, margins and paddings.
     */
    public static int dpToPixels(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dpToPixels(int dp) {
        return dpToPixels((float) dp);
    }

    public static float spToPixels(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The activity's window height in pixels.
     */
    public static int getScreenHeight(Activity activity) {
        return ActivityWindowKtKt.getScreenHeight(activity);
    }
}
