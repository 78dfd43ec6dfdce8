package ai.nami.sdk.pairing.ui.navigation

import androidx.compose.runtime.Composable
import devicesetup.DeviceSetupScreen
import kotlin.jvm.internal.Ref
import androidx.navigation.NavHostController as m1_2

/** Builds the screen content that leads to the device name screen. */
internal class DeviceNameScreenContent(
    private val flag: Boolean,
    private val navController: m1_2,
    private val onBack: () -> Unit,
    private val zones: Ref.ObjectRef<Map<String, String>?>,
    private val onNavigate: (String, String, String, String) -> Unit,
) {
    @Composable
    fun content() {
        // Not remembered, so every recomposition builds a new submit action; each one shares the
        // same zones reference.
        DeviceSetupScreen(
            flag,
            navController,
            onBack,
            DeviceNameSubmitAction(zones, onNavigate),
        )
    }
}
