/*
 * Every field is nullable and defaults to null, so an instance can carry any subset of the four
 * theme parts.
 */
package ai.nami.sdk.pairing.ui.designsystem.theme

import ai.nami.sdk.designsystem.theme.NamiSdkShapes
import ai.nami.sdk.designsystem.theme.NamiSdkSpaces
import androidx.annotation.Keep

@Keep
data class NamiThemeData(
    val typography: NamiSdkTypography? = null,
    val colors: NamiSdkColors? = null,
    val shapes: NamiSdkShapes? = null,
    val spaces: NamiSdkSpaces? = null
)
