/*
 * Reports the activity's usable window width and height in pixels, choosing a measuring path by
 * platform level.
 */
package app.util2

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import app.util4.DeviceInfo

fun Activity.getScreenHeight(): Int {
    if (DeviceInfo.isAtLeastAndroid11()) {
        return getWindowSize().height
    }
    // Older releases fall back to the default display's metrics.
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

// Window size without the navigation bars and display cutout
private fun Activity.getWindowSize(): Size {
    val windowMetrics = windowManager.currentWindowMetrics
    // Insets are read ignoring visibility, so hidden navigation bars still count; for example,
    // bounds of 1080x2400 with a top inset of 80 and a bottom inset of 130 give a height of 2190.
    val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
        WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
    )
    val insetsWidth = insets.right + insets.left
    val insetsHeight = insets.top + insets.bottom
    val b = windowMetrics.bounds
    return Size(b.width() - insetsWidth, b.height() - insetsHeight)
}

fun Activity.getScreenWidth(): Int {
    if (DeviceInfo.isAtLeastAndroid11()) {
        return getWindowSize().width
    }
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}
