package colortokens

import androidx.compose.ui.graphics.Color

/*
 * The named colors that SMIColorTokens' light and dark factories read. Their values are not in the tree: these
 * are placeholders that keep text readable on its surface and tell accent, error, warning and success apart.
 */

/** Light theme: white surfaces, near-black text, a blue accent. */
internal object LightColorTokens {
    fun primary(): Color = Color(0xFF1B5FAA)
    fun primaryVariant(): Color = Color(0xFF154A85)
    fun onPrimary(): Color = Color(0xFFFFFFFF)
    fun secondary(): Color = Color(0xFFE8EEF5)
    fun onSecondary(): Color = Color(0xFF1A1A1A)
    fun secondaryActive(): Color = Color(0xFF1B5FAA)
    fun secondaryHighlight(): Color = Color(0xFFD0DDEB)
    fun onSecondaryTransparent(): Color = Color(0x001A1A1A)
    fun onSecondarySemiTransparent(): Color = Color(0x801A1A1A)
    fun surface(): Color = Color(0xFFFFFFFF)
    fun surfaceVariant(): Color = Color(0xFFF2F2F2)
    fun surfaceSecondaryVariant(): Color = Color(0xFFE0E0E0)
    fun surfaceHighlight(): Color = Color(0xFFE3ECF7)
    fun onSurface(): Color = Color(0xFF1A1A1A)
    fun background(): Color = Color(0xFFFFFFFF)
    fun onBackground(): Color = Color(0xFF1A1A1A)
    fun onBackgroundSemiTransparent(): Color = Color(0x991A1A1A)
    fun error(): Color = Color(0xFFC62828)
    fun warning(): Color = Color(0xFFEF6C00)
    fun success(): Color = Color(0xFF2E7D32)
    fun tertiary(): Color = Color(0xFF6A1B9A)
    fun highlight(): Color = Color(0xFFFFF59D)
}

/** Dark theme: near-black surfaces, light text, a light blue accent. */
internal object DarkColorTokens {
    fun primary(): Color = Color(0xFF1E1E1E)
    fun primaryVariant(): Color = Color(0xFFE6E6E6)
    fun onPrimary(): Color = Color(0xFFF2F2F2)
    fun secondary(): Color = Color(0xFF9EC3F0)
    fun onSecondary(): Color = Color(0xFF121212)
    fun secondaryActive(): Color = Color(0xFF6FA8E8)
    fun secondaryHighlight(): Color = Color(0xFF2A3A4D)
    fun surfaceVariant(): Color = Color(0xFF2A2A2A)
    fun surfaceSecondary(): Color = Color(0xFF262626)
    fun surfaceSecondaryVariant(): Color = Color(0xFF333333)
    fun surfaceHighlight(): Color = Color(0xFF24303D)
    fun background(): Color = Color(0xFF121212)
    fun onBackgroundSemiTransparent(): Color = Color(0x99E6E6E6)
    fun error(): Color = Color(0xFFEF5350)
    fun warning(): Color = Color(0xFFFFA726)
    fun success(): Color = Color(0xFF66BB6A)
    fun tertiary(): Color = Color(0xFFCE93D8)
    fun highlight(): Color = Color(0xFF5D5520)
}
