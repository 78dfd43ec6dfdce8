package ai.nami.sdk.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The design system's spacing steps, named by their size in dp.
 */
@Keep
@Immutable
data class NamiSdkSpaces(
    val s8: Dp = 8.dp,
    val s12: Dp = 12.dp,
    val s16: Dp = 16.dp,
    val s24: Dp = 24.dp,
)

@Keep
val LocalNamiSdkSpaces = staticCompositionLocalOf { NamiSdkSpaces() }
