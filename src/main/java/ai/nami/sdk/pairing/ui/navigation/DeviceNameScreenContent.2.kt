package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.devicename.DeviceNameNavigation
import ai.nami.sdk.pairing.ui.screens.devicename.RenamingDeviceNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import devicenamescreen.DeviceNameScreen
import pairingnav.PairingNavigator
import sharedstep.SharedStepNavigation

/**
 * onNavigate receives (from route, to route, from destination, to destination); both callbacks
 * here start from the device-name screen.
 */
internal fun DeviceNameScreenContent(
    navController: PairingNavigator,
    flag: Boolean,
    roomId: Int,
    defaultName: String,
    onBack: () -> Unit,
    deviceName: String,
    onNavigate: (String, String, String, String) -> Unit
): @Composable () -> Unit = {
    val onRename = remember(deviceName, onNavigate) {
        {
            // Keyed on deviceName, so the rename route always carries the current name.
            val renamingRoute = RenamingDeviceNavigation.createRoute(deviceName)
            val route = DeviceNameNavigation.route
            onNavigate(route, renamingRoute, DeviceNameNavigation.destination, RenamingDeviceNavigation.destination)
        }
    }
    val onNext = remember(onNavigate) {
        {
            val route = DeviceNameNavigation.route
            onNavigate(route, SharedStepNavigation.route, DeviceNameNavigation.destination, SharedStepNavigation.destination)
        }
    }
    DeviceNameScreen(
        navController,
        flag,
        roomId,
        defaultName,
        onBack,
        onRename,
        onNext
    )
}
