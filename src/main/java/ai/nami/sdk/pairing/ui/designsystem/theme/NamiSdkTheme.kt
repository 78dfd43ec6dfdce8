package ai.nami.sdk.pairing.ui.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Provides the SDK's typography, colors, shapes and spaces to [content].
 */
@Keep
@Composable
fun NamiSdkTheme(
    typography: NamiSdkTypography = NamiSdkTheme.typography,
    colors: NamiSdkColors = NamiSdkTheme.colors,
    shapes: NamiSdkShapes = NamiSdkTheme.shapes,
    spaces: NamiSdkSpaces = NamiSdkTheme.spaces,
    content: @Composable () -> Unit
) {
    // Providing all four locals in one call gives content a single consistent set; omitted
    // arguments fall back to the NamiSdkTheme defaults.
    CompositionLocalProvider(
        LocalNamiSdkTypography provides typography,
        LocalNamiSdkColors provides colors,
        LocalNamiSdkShapes provides shapes,
        LocalNamiSdkSpaces provides spaces
    ) {
        content()
    }
}
