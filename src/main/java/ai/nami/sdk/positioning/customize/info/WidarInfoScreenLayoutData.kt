/*
 * Wraps a caller-supplied composable layout that takes onClose and onNext callbacks.
 */
package ai.nami.sdk.positioning.customize.info

import androidx.compose.runtime.Composable

data class WidarInfoScreenLayoutData(
    val customLayout: @Composable (
        onClose: (() -> Unit),
        onNext: (() -> Unit),
    ) -> Unit,
)
