/*
 * Holds the inputs of the Wi-Fi intro screen and, when composed, wraps the back and navigate
 * callbacks in action objects before passing everything to ConnectWifiIntroScreen.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import connectwifi.ConnectWifiIntroScreen
import androidx.navigation.NavHostController as m1_2

/** Builds Connect Wifi screen content for onboarding. */
internal class ConnectWifiScreenContent(
    private val navController: m1_2,
    private val flag: Boolean,
    private val onBack: () -> Unit,
    private val isFirstDevice: Boolean,
    private val zoneName: String,
    private val deviceName: String,
    private val onNavigate: (String, String, String, String) -> Unit,
) {
    @Composable
    fun content() {
        // Remembered per onBack, so recompositions reuse one action until the callback changes.
        val dismiss = remember(onBack) { ConnectWifiDismissAction(onBack) }
        // Keyed on every value the action captures, so a changed name or callback gives a fresh
        // action.
        val navigate = remember(deviceName, zoneName, onNavigate) {
            ConnectWifiNavigationAction(deviceName, zoneName, onNavigate)
        }
        ConnectWifiIntroScreen(
            navController,
            flag,
            dismiss,
            isFirstDevice,
            zoneName,
            navigate,
        )
    }
}
