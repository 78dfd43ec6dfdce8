/*
 * Supplies corner shapes through a static composition local. Its default is a NamiSdkShapes with
 * 4, 8 and 16 dp rounded corners.
 */
package ai.nami.sdk.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Because the local is static, providing a new value recomposes the whole subtree it covers.
 */
@Keep
val LocalNamiSdkShapes = staticCompositionLocalOf { NamiSdkShapes() }

/**
 * The design system's corner shapes, from small controls to large sheets.
 */
@Keep
@Immutable
data class NamiSdkShapes(
    val small: Shape = RoundedCornerShape(4.dp),
    val medium: Shape = RoundedCornerShape(8.dp),
    val large: Shape = RoundedCornerShape(16.dp),
)
