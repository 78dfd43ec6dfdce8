/*
 * Holds the two text styles and the composition local that the theme provides them through.
 */
package ai.nami.sdk.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The design system's text styles: h5 for titles, p1 for body text.
 */
@Keep
@Immutable
data class NamiSdkTypography(
    val h5: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold),
    val p1: TextStyle = TextStyle(fontSize = 17.sp, lineHeight = 18.sp, fontWeight = FontWeight.Normal),
)

/**
 * Read outside a theme, this gives the defaults: h5 17sp bold, and p1 17sp normal with an 18sp
 * line height.
 */
@Keep
val LocalNamiSdkTypography = staticCompositionLocalOf { NamiSdkTypography() }
