/*
 * Sets or clears FLAG_SECURE on a window, which prevents screenshots and display on non-secure
 * screens while it is set. A null window is ignored.
 */
package app.ui

import android.view.Window
import android.view.WindowManager

fun Window?.setSecureFlag(isSecure: Boolean) {
    if (this != null) {
        if (isSecure) {
            // Passing the flag as both value and mask sets only that bit and leaves the other
            // window flags as they are.
            setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
