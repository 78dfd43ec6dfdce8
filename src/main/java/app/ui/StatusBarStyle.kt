package app.ui

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The status bar of a screen's window. A screen with the up arrow sits inside the app's chrome,
 * so the status bar that a full-screen screen before it may have hidden is shown again.
 */
object StatusBarStyle {
    @JvmStatic
    fun apply(window: Window, homeAsUp: Boolean) {
        if (homeAsUp) {
            WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.statusBars())
        }
    }
}
