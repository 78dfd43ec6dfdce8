/*
 * Holds the inputs of the thread network selection screen and, when composed, passes it two
 * remembered callbacks built from onNavigate.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController as m1_2
import threadselection.ThreadNetworkSelectionScreen

/** Builds thread network screen content for the Thread pairing flow. */
internal class ThreadNetworkScreenContent(
    private val flag: Boolean,
    private val navController: m1_2,
    private val onBack: () -> Unit,
    private val productId: Int,
    private val deviceName: String,
    private val zoneName: String,
    private val onNavigate: (String, String, String, String) -> Unit,
) {
    @Composable
    fun content() {
        // Keyed on every captured value, so a change in product, names or callback builds a new
        // navigator.
        val navigate = remember(productId, deviceName, zoneName, onNavigate) {
            ThreadNetworkRouteNavigator(productId, deviceName, zoneName, onNavigate)
        }
        // Both routes are fixed, so onNavigate is the only key needed.
        val action = remember(onNavigate) { ThreadNetworkNavigationAction(onNavigate) }
        ThreadNetworkSelectionScreen(
            flag,
            navController,
            onBack,
            navigate,
            action,
        )
    }
}
