package ai.nami.sdk.pairing.ui.customize.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Data class containing customization parameters for the base pairing screen layout.
 * Provides a customizable composable function shared by the pairing flow screens.
 */
data class BasePairingScreenLayoutData(
    /**
     * Custom layout composable with full control over pairing screen structure.
     *
     * @param modifier Layout modifier
     * @param onNext Callback to navigate to the next screen in the flow
     * @param isPrevEnabled Whether previous navigation is available
     * @param toolbarTitle Toolbar title text for current screen
     * @param isFullScreen Whether the screen uses the full viewport
     * @param keyboardPaddingBottom Bottom padding
     * @param content Screen-specific content with column scope for layout control
     */
    val customLayout: @Composable (
        modifier: Modifier,
        onNext: () -> Unit,
        isPrevEnabled: Boolean,
        toolbarTitle: String,
        isFullScreen: Boolean,
        keyboardPaddingBottom: Dp,
        content: @Composable ColumnScope.() -> Unit
    ) -> Unit
)
