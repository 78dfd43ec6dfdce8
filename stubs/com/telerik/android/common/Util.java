// Stand-in for com.telerik.android.common.Util (Telerik UI for Android, a vendor download that no registry serves): unit conversion on the system display metrics.
package com.telerik.android.common;

import android.content.res.Resources;
import android.util.TypedValue;

public final class Util {
    private Util() {
    }

    /** The value in the given TypedValue unit, in pixels. */
    public static float getDimen(int unit, float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }
}
