package app.commonui.theme

import androidx.compose.ui.graphics.Color

/**
 * Private constructor: the only instance is the default palette from getDefault(). All colors are
 * ARGB with full alpha.
 */
data class BrandingColor private constructor(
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
