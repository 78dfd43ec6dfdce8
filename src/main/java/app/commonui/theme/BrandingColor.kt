package app.commonui.theme

import androidx.compose.ui.graphics.Color

/**
 * The default palette comes from getDefault(); AlarmTheme builds one from the branding colors. All
 * colors are ARGB with full alpha.
 */
data class BrandingColor(
    val primary: Color,
    val accent: Color,
    val action: Color,
    val toolbarTextColor: Color,
    val toolbarColor: Color,
) {
    companion object {
        fun getDefault() = DEFAULT
        private val DEFAULT =
            BrandingColor(
                primary = Color(0xFF_E4_70_1E),
                accent = Color(0xFF_05_7A_C7),
                action = Color(0xFF_05_7A_C7),
                toolbarTextColor = Color(0xFF_FF_FF_FF),
                toolbarColor = Color(0xFF_E4_70_1E),
            )
    }
}
