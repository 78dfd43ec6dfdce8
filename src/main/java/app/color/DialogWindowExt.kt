/*
 * Hides the status and navigation bars of the dialog window that hosts a view. It finds the dialog
 * window through the view's direct parent, sets the window dim amount and hides both bar types
 * through the insets controller. It then lets the bars reappear briefly on a swipe. It returns
 * null, changing nothing, when the parent is not a DialogWindowProvider or has no window.
 */
package app.color

import android.view.View
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun View.dialogWindowProvider(): DialogWindowProvider? =
    parent as? DialogWindowProvider

fun View.hideSystemBars(dimAmount: Float = 1f): WindowInsetsControllerCompat? =
    updateSystemBars(isVisible = false, dimAmount)

private fun View.updateSystemBars(isVisible: Boolean, dimAmount: Float): WindowInsetsControllerCompat? {
    val dialogWindowProvider = this.dialogWindowProvider() ?: return null
    val window = dialogWindowProvider.window ?: return null

    window.setDimAmount(dimAmount)

    // The controller is taken from the dialog's own window and decor view, not from the activity
    // window.
    val insetsControllerCompat = WindowCompat.getInsetsController(window, window.decorView)

    if (isVisible) {
        insetsControllerCompat.show(WindowInsetsCompat.Type.statusBars())
        insetsControllerCompat.show(WindowInsetsCompat.Type.navigationBars())
    } else {
        insetsControllerCompat.hide(WindowInsetsCompat.Type.statusBars())
        insetsControllerCompat.hide(WindowInsetsCompat.Type.navigationBars())
    }

    // Set the behavior of the bars when swiped
    insetsControllerCompat.systemBarsBehavior =
        if (isVisible) WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        else WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    // The controller is returned so the caller can make further changes to the bars.
    return insetsControllerCompat
}
