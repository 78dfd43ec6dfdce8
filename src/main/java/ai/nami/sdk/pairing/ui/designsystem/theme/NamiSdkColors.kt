/*
 * Holds the pairing UI's color palette as one immutable value with a default for every role, and
 * shares it through a Compose composition local. Because the local is static, providing a
 * different instance recomposes everything under its provider. copy() can change a few roles and
 * keep the rest.
 */
package ai.nami.sdk.pairing.ui.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

@Keep
data class NamiSdkColors(
    val primaryText: Color = Color(0xFF343A44),
    val secondaryText: Color = Color(0xFF808795),
    val highlightText: Color = Color(0xFF207FFF),
    val line: Color = Color(0xFFD5D9E0),

    val primary: Color =Color(0xFF343A44),
    val secondary: Color = Color(0xFF525966),
    val tertiary: Color =Color(0xFF808795),
    val background: Color =Color(0xFFF5F7FA),
    val statusBarColor: Color = Color(0xFFF5F7FA),

    val onPrimary: Color =Color(0xFFFFFFFF),
    val divider: Color =Color(0xFFF5F7FA),
    val error: Color = Color(0xFFFF7676),
    val loading: Color = Color(0xFFC2E2FF),
    val onError: Color = Color(0xFFFFFFFF),
    val ballColor: Color = Color(0xFFF04E45),
    val toolbarColor: Color = Color(0xFFF5F7FA),

    val surface: Color = Color(0xFFFFFFFF),
    val onSurface: Color = Color(0xFF343A44),

    val buttonTextColor: Color = Color(0xFFFFFFFF),
    val inputHolderTextColor: Color = Color(0xFFD5D9E0),
    val inputTextColor: Color = Color(0xFF343A44),
    val inputBackgroundColor: Color = Color(0xFFFFFFFF),

    val inputFocusBorderColor: Color = Color(0xFF207FFF),
    val inputUnFocusBorderColor: Color = Color(0xFFD5D9E0),
    val inputDisableTextColor: Color = Color(0xFFD5D9E0),
    val inputCursorColor: Color = Color(0xFF343A44),

    val snapShotBorderColor: Color = Color(0xFFFFFFFF),
)

/** Static local; reads without a provider get NamiSdkColors(). */
@Keep
val LocalNamiSdkColors = staticCompositionLocalOf { NamiSdkColors() }
