/*
 * Installs all four design-system locals in one provider, and the NamiSdkTheme object reads them
 * back. The defaults read the current values, so a nested theme that overrides only colours keeps
 * the outer typography, spaces and shapes.
 */
package ai.nami.sdk.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Provides the design system's colours, typography, spaces and shapes to [content].
 */
@Keep
@Composable
fun NamiSdkTheme(
    colors: NamiSdkColors = NamiSdkTheme.colors,
    typography: NamiSdkTypography = NamiSdkTheme.typography,
    spaces: NamiSdkSpaces = NamiSdkTheme.spaces,
    shapes: NamiSdkShapes = NamiSdkTheme.shapes,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalNamiSdkColors provides colors,
        LocalNamiSdkTypography provides typography,
        LocalNamiSdkSpaces provides spaces,
        LocalNamiSdkShapes provides shapes,
        content = content
    )
}

/** The values that the nearest [NamiSdkTheme] provides. */
@Keep
object NamiSdkTheme {
    /**
     * Outside any NamiSdkTheme, these getters return each local's default, for colours the light
     * palette.
     */
    val colors: NamiSdkColors
        @Composable @ReadOnlyComposable get() = LocalNamiSdkColors.current

    val typography: NamiSdkTypography
        @Composable @ReadOnlyComposable get() = LocalNamiSdkTypography.current

    val spaces: NamiSdkSpaces
        @Composable @ReadOnlyComposable get() = LocalNamiSdkSpaces.current

    val shapes: NamiSdkShapes
        @Composable @ReadOnlyComposable get() = LocalNamiSdkShapes.current
}
