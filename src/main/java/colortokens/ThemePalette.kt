package colortokens

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.SMIBranding

/**
 * The messaging UI's light and dark colour tokens; a UI client may hand one in to replace the defaults.
 * SMITheme picks the tokens for the current mode and provides their [SMIBranding] through [LocalBranding].
 */
class ThemePalette(
    val light: SMIColorTokens = SMIColorTokens.lightColorTokens(),
    val dark: SMIColorTokens = SMIColorTokens.darkColorTokens(),
) {
    fun colors(darkTheme: Boolean): SMIColorTokens = if (darkTheme) dark else light

    fun branding(darkTheme: Boolean): SMIBranding = SMIBranding(colors(darkTheme))

    companion object {
        fun defaultPalette(): ThemePalette = ThemePalette()

        val LocalBranding: ProvidableCompositionLocal<SMIBranding> =
            staticCompositionLocalOf { SMIBranding(SMIColorTokens.lightColorTokens()) }
    }
}
