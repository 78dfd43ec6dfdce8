/*
 * Names the font weights the app uses; light stays private to this object.
 */
package app.commonui.theme

import androidx.compose.ui.text.font.FontWeight

object AlarmFontWeights {
    private val light = FontWeight.Light
    val normal = FontWeight.Normal
    val medium = FontWeight.Medium
    val semiBold = FontWeight.SemiBold
    val bold = FontWeight.Bold
}
