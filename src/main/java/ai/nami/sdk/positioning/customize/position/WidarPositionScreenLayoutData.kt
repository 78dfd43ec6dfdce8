/*
 * Wraps a caller-supplied composable layout that takes an isPositioning flag, onStart and onClose
 * callbacks, and a NamiSignalQuality.
 */
package ai.nami.sdk.positioning.customize.position

import ai.nami.sdk.positioning.model.NamiSignalQuality
import androidx.compose.runtime.Composable

data class WidarPositionScreenLayoutData(
    val customLayout: @Composable (
        isPositioning: Boolean,
        onStart: () -> Unit,
        onClose: () -> Unit,
        qualityLevel: NamiSignalQuality,
    ) -> Unit,
)
