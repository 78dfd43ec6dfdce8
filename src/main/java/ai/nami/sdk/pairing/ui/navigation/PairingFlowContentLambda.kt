/*
 * Renders the device-name screen and turns each of its outcomes into a single onNavigate call.
 * Every call passes the device-name route and destination as the first and third arguments, and
 * the target's route and destination as the second and fourth, so the caller decides how the stack
 * changes. Thread and Wi-Fi targets build their routes from the device name the screen supplies
 * plus the zoneName held here. Help and extra targets use fixed routes with no per-call data.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.intro.ConnectWifiIntroNavigation
import ai.nami.sdk.pairing.ui.screens.devicename.DeviceNameNavigation
import ai.nami.sdk.pairing.ui.screens.thread.borderrouter.SetupThreadBorderRouterNavigation
import ai.nami.sdk.pairing.ui.screens.thread.enddevice.SetupThreadEndDeviceNavigation
import androidx.compose.runtime.Composable
import devicesetup.DeviceNameHelpNavigation
import devicesetup.DeviceNameScreen
import routes.DeviceNameExtraNavigation
import viewmodel.PairingViewModel

/**
 * 配对流程内容 Lambda 类
 */
class PairingFlowContentLambda(
    private val viewModel: PairingViewModel,
    private val isFirstDevice: Boolean,
    private val onBack: () -> Unit,
    private val onNavigate: (String, String, String, String) -> Unit,
    private val zoneName: String
) {
    @Composable
    fun renderContent() {
        // Argument order differs between route builders. The two Thread setup routes take the
        // device name before the zone name. The Wi-Fi intro route takes the zone name first, then
        // the clean flag the screen passes, then the device name, so swapping values here would
        // put them in the wrong slots. Only the device-name help and extra targets ignore any
        // input from the screen.
        DeviceNameScreen(
            viewModel = viewModel,
            isFirstDevice = isFirstDevice,
            onBack = onBack,
            deviceNameRoute = {
                onNavigate(
                    DeviceNameNavigation.route,
                    DeviceNameHelpNavigation.route,
                    DeviceNameNavigation.destination,
                    DeviceNameHelpNavigation.destination
                )
            },
            threadBorderRouter = { deviceName ->
                val route = SetupThreadBorderRouterNavigation.createRoute(deviceName, zoneName)
                onNavigate(
                    DeviceNameNavigation.route,
                    route,
                    DeviceNameNavigation.destination,
                    SetupThreadBorderRouterNavigation.destination
                )
            },
            threadEndDevice = { deviceName ->
                val route = SetupThreadEndDeviceNavigation.createRoute(deviceName, zoneName)
                onNavigate(
                    DeviceNameNavigation.route,
                    route,
                    DeviceNameNavigation.destination,
                    SetupThreadEndDeviceNavigation.destination
                )
            },
            connectWifi = { clean, deviceName ->
                val route = ConnectWifiIntroNavigation.createRoute(zoneName, clean, deviceName)
                onNavigate(
                    DeviceNameNavigation.route,
                    route,
                    DeviceNameNavigation.destination,
                    ConnectWifiIntroNavigation.destination
                )
            },
            deviceName = {
                onNavigate(
                    DeviceNameNavigation.route,
                    DeviceNameExtraNavigation.route,
                    DeviceNameNavigation.destination,
                    DeviceNameExtraNavigation.destination
                )
            }
        )
    }
}
