/*
 * Puts the SDK's typography, colors, shapes and spaces into composition locals around content. The
 * object with the same name reads them back, so composables inside get the nearest provided values
 * through NamiSdkTheme.typography and the other properties. Each parameter defaults to the value
 * already in scope, so a nested call that overrides only one part keeps the others from the
 * enclosing theme.
 */
package ai.nami.sdk.pairing.ui.designsystem.theme

import ai.nami.sdk.designsystem.theme.LocalNamiSdkShapes
import ai.nami.sdk.designsystem.theme.LocalNamiSdkSpaces
import ai.nami.sdk.designsystem.theme.NamiSdkShapes
import ai.nami.sdk.designsystem.theme.NamiSdkSpaces
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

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
    // The provided values apply only inside content; code outside this call still sees the outer
    // values.
    CompositionLocalProvider(
        LocalNamiSdkTypography provides typography,
        LocalNamiSdkColors provides colors,
        LocalNamiSdkShapes provides shapes,
        LocalNamiSdkSpaces provides spaces
    ) {
        content()
    }
}

/** The values that the nearest [NamiSdkTheme] provides. */
@Keep
object NamiSdkTheme {
    val typography: NamiSdkTypography
        /**
         * ReadOnlyComposable allows these getters to be called during composition with no group of
         * their own, since they only read the current local.
         */
        @Composable @ReadOnlyComposable get() = LocalNamiSdkTypography.current
    val colors: NamiSdkColors
        @Composable @ReadOnlyComposable get() = LocalNamiSdkColors.current
    val shapes: NamiSdkShapes
        @Composable @ReadOnlyComposable get() = LocalNamiSdkShapes.current
    val spaces: NamiSdkSpaces
        @Composable @ReadOnlyComposable get() = LocalNamiSdkSpaces.current
}
