package app.insets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/**
 * Edge-to-edge window set-up: content drawn under the system bars, the bars' insets applied to
 * the views a [PanelTabletDelegate] names, and the status bar icons kept readable.
 */
object WindowInsetsHelper {

    @JvmStatic
    fun configureWindow(context: Context, delegate: PanelTabletDelegate?) {
        context.findActivity()?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        delegate?.apply()
    }

    /**
     * Dark icons when the bar's text colour is dark, light icons when it is light.
     */
    @JvmStatic
    fun updateStatusBarIcons(context: Context, textColor: Int) {
        setLightStatusBar(context, ColorUtils.calculateLuminance(textColor) < 0.5)
    }

    @JvmStatic
    fun setLightStatusBar(context: Context, light: Boolean) {
        val window = context.findActivity()?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    private fun Context.findActivity(): Activity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
