package ai.nami.sdk.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The design system's colour roles.
 */
@Keep
@Immutable
data class NamiSdkColors(
    val backgroundDefaultPrimary: Color,
    val textDefaultPrimary: Color,
)

/** White screens with near-black text. */
fun colorsLightMode(): NamiSdkColors = NamiSdkColors(
    backgroundDefaultPrimary = White900,
    textDefaultPrimary = Black900,
)

/** Near-black screens with white text. */
fun colorsDarkMode(): NamiSdkColors = NamiSdkColors(
    backgroundDefaultPrimary = Black900,
    textDefaultPrimary = White900,
)

@Keep
val LocalNamiSdkColors = staticCompositionLocalOf { colorsLightMode() }
