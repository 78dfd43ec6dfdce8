/*
 * Registers the Bluetooth-disconnected screen in a navigation graph, using the route pattern and
 * argument list from BluetoothDisconnectedErrorNavigation. For each entry it builds a
 * CancelPairingViewModel scoped to that entry, reads the optional device category, and passes both
 * with onBack to the host app's custom composable.
 */
@file:JvmName("BluetoothDisconnectedErrorNavigationKt")

package ai.nami.sdk.routing.pairing.ui.screens.bluetooth_disconnected

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ai.nami.sdk.pairing.viewmodels.cancelpairing.CancelPairingViewModel
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes

internal fun NavGraphBuilder.bluetoothDisconnectedError(
    navController: NavController,
    onBack: () -> Unit,
) {
    composable(
        route = BluetoothDisconnectedErrorNavigation.route,
        arguments = BluetoothDisconnectedErrorNavigation.arguments(),
    ) { backStackEntry ->
        val viewModel = viewModel<CancelPairingViewModel>(
            viewModelStoreOwner = backStackEntry,
        ) { NamiPairingViewModelModule.provideCancelPairingViewModel() }
        val deviceCategory = BluetoothDisconnectedErrorNavigation.deviceCategory(backStackEntry)
        // If no custom route is configured, this destination draws nothing.
        NamiPairingRoutes.customRoute?.bluetoothDisconnectedErrorRoute?.route?.let {
            it(
                viewModel,
                deviceCategory,
                onBack,
            )
        }
    }
}
