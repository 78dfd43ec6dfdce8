/*
 * Supplies two screen builders: a class that composes DeviceSetupScreen with a submit action
 * routing onward with the chosen zone and name, and a function returning a composable lambda that
 * shows DeviceNameScreen with rename and next actions. Every action calls onNavigate with source
 * route, target route, source destination and target destination.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.compose.runtime.Composable
import devicesetup.DeviceSetupScreen
import kotlin.jvm.internal.Ref
import androidx.navigation.NavHostController as m1_2
import ai.nami.sdk.pairing.ui.screens.devicename.DeviceNameNavigation
import ai.nami.sdk.pairing.ui.screens.devicename.RenamingDeviceNavigation
import androidx.compose.runtime.remember
import devicenamescreen.DeviceNameScreen
import pairingnav.PairingNavigator
import sharedstep.SharedStepNavigation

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
        // The zone map goes in as the shared Ref, so the submit action reads whatever map it holds
        // at submit time.
        DeviceSetupScreen(
            flag,
            navController,
            onBack,
            DeviceNameSubmitAction(zones, onNavigate),
        )
    }
}

/**
 * The remember calls run inside the returned lambda, so they belong to the composition that
 * invokes it.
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
            val renamingRoute = RenamingDeviceNavigation.createRoute(deviceName)
            val route = DeviceNameNavigation.route
            onNavigate(route, renamingRoute, DeviceNameNavigation.destination, RenamingDeviceNavigation.destination)
        }
    }
    val onNext = remember(onNavigate) {
        {
            // Uses only onNavigate and fixed routes, hence its single remember key.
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
