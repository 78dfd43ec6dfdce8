package ai.nami.sdk.pairing.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import backbutton.BackButton

/**
 * Component responsible for rendering the back button with a remembered callback.
 */
internal class BackButtonComposable(
    private val onBack: () -> Unit,
) {
    @Composable
    fun Content() {
        // Keyed on onBack, so BackButton keeps one invoker until onBack changes.
        val callback = remember(onBack) {
            BackActionInvoker(onBack)
        }
        BackButton(callback)
    }
}
