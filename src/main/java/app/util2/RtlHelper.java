package app.util2;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Tells whether the current locale lays text out right to left.
 */
public final class RtlHelper {

    private RtlHelper() {
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
