// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): unit conversion and text measuring for the charts.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** The next representable double above d (for rounding axis steps). */
    public static double nextUp(double d) {
        return d == Double.POSITIVE_INFINITY ? d : Math.nextUp(d);
    }

    /** Decimal digits needed to show steps of the given size. */
    public static int getDecimals(float step) {
        if (step <= 0 || Float.isInfinite(step) || Float.isNaN(step)) return 0;
        return step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
    }
}
