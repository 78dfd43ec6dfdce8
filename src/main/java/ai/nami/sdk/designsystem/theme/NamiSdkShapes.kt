package ai.nami.sdk.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Without a provider, readers get NamiSdkShapes(); a new provided value recomposes the whole
 * subtree.
 */
@Keep
val LocalNamiSdkShapes = staticCompositionLocalOf { NamiSdkShapes() }
