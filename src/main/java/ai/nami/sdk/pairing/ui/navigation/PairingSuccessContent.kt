package ai.nami.sdk.pairing.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import done.DoneScreen

import navhost.HostNavController

/**
 * Component that renders the done screen with a remembered completion callback.
 */
internal class PairingSuccessContent(
    private val navController: HostNavController,
    private val onDone: () -> Unit,
) {
    @Composable
    fun Content() {
        // Keyed on onDone, so DoneScreen receives the same instance until onDone itself changes.
        val callback = remember(onDone) { CallbackInvoker(onDone) }
        DoneScreen(
            navController,
            callback,
        )
    }
}
