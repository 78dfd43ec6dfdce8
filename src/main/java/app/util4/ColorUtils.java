package app.util4;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;


public class ColorUtils {

    /**
     * Keeps the top bit of each channel, halves the lower bits and makes the color opaque.
     *
     * @return the adjusted opaque color
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static int dimColor(int rgb) {
        int alpha = 0xff000000;
        int colorMask = rgb & 0x007e7e7e;
        return alpha | (rgb & 0x00808080) | (colorMask >> 1);
    }

    /**
     * @return true if this color is dark, false if it is light
     */
    public static boolean isColorDark(int rgb) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(rgb) < 0.5;
    }

    /**
     * Allows easily changing the background color of a view by using {@link PorterDuff.Mode#SRC_IN}
     */
    public static void setBackgroundTint(View view, int tintColor) {
        view.getBackground().mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Allows easily changing the images color of a view
     */
    @SuppressWarnings("unused")
    public static void setImageTint(ImageView view,
                                    int tintColor,
                                    PorterDuff.Mode mode) {
        view.setColorFilter(tintColor, mode);
    }

    /**
     * Allows easily changing the drawable's color of a view
     */
    public static void setDrawableTint(ImageView view, int tintColor) {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            drawable.mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Sets the status bar color; does nothing on Android 15 and later.
     */
    @Deprecated(since = "Android 15 (API level 35)")
    public static void setStatusBarColor(Window window, int color) {
        if (!DeviceInfo.isAtLeastAndroid15()) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * Sets the action bar (toolbar) background color
     * @param actionBar The action bar that you want to set the color of
     * @param tintColor the color that you want to set the action bar to
     */
    public static void setActionBarColor(androidx.appcompat.app.ActionBar actionBar, int tintColor) {
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(tintColor));
        }
    }
}
