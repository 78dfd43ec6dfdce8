/*
 * Resizes a view inside a dialog's window to 90 percent of the screen height, truncated to whole
 * pixels, so a 2000-pixel-tall screen gives 1800. Nothing happens if the window or the view is
 * missing.
 */
package app.mapping2

import android.app.Dialog
import android.view.View

fun Dialog.setViewHeightNinetyPercent(viewId: Int) {
    window?.findViewById<View>(viewId)?.run {
        val reducedHeight = (context.resources.displayMetrics.heightPixels * 0.9).toInt()
        layoutParams.height = reducedHeight
    }
}
