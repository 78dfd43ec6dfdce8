/*
 * Registers the ping-pong pairing screen in a navigation graph. On each visit it reads the type
 * and the optional device category from the back-stack entry, gets a view model scoped to that
 * entry, and wraps the host's callbacks into handlers for success and for each kind of failure.
 * Each failure handler builds the route of the matching error screen. It passes that route to
 * checkToGoRoute along with this screen's route and destination and the error screen's
 * destination. The result is drawn only by a screen supplied through
 * NamiPairingRoutes.customRoute, which prefers its current signature over the deprecated one.
 */
@file:JvmName("PairingPingPongNavigationKt")

package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongViewModel
import ai.nami.sdk.routing.common.NamiPairingOutput
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.bluetooth_disconnected.BluetoothDisconnectedErrorNavigation
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.fail.WifiNetworkErrorNavigation
import ai.nami.sdk.routing.pairing.ui.screens.thread.fail.JoinThreadNetworkFailNavigation
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * deviceCategory maybe not required.
 */
fun NavGraphBuilder.pairingPingPong(
    onBack: () -> Unit,
    onExitPairing: (PairingErrorCode) -> Unit,
    checkToGoRoute: (
        routeToSaveState: String,
        routeNext: String,
        destinationRouteToClearState: String,
        destinationToClearState : String
    ) -> Unit,
    onPairSuccess: (NamiPairingOutput) -> Unit,
    getParameter: () -> Map<String, String>,
) {
    val route = PairingPingPongNavigation

    // The route pattern and the argument list come from the same object, so the readers used below
    // see the arguments declared here.
    composable(
        route = route.route,
        arguments = route.arguments()
    ) { entry ->
        val pingPongType = route.pingPongType(entry)
        // The view model is keyed by the entry with a null key, so one view model lives per
        // back-stack entry. The factory runs only when that entry has none yet, and it seeds the
        // view model with the entry's saved state.
        val pingPongViewModel : PairingPingPongViewModel = viewModel(
            viewModelStoreOwner = entry,
            key = null,
        ) {
            NamiPairingViewModelModule.providePingPongViewModel(
                entry.savedStateHandle
            )
        }
        // This is null when the route was built without a category, and every error route below
        // forwards it unchanged.
        val deviceCategory = route.deviceCategory(entry)

        //-----------Callback functions------------//

        val onSuccess: (NamiPairingOutput) -> Unit = { output ->
            onPairSuccess(output.copy(parameters = getParameter()))
        }

        // A missing error falls back to PairingErrorCode.Common. The arguments to checkToGoRoute
        // go in the order current route, next route, current destination, next destination,
        // matching the callback's parameter names.
        val onWifiNetworkError: (PairingError?) -> Unit = { pairingError ->
            val wifiNetworkErrorRoute = WifiNetworkErrorNavigation
            val wifiErrorCode = pairingError?.code ?: PairingErrorCode.Common
            val routeNext = wifiNetworkErrorRoute.createRoute(
                deviceCategory = deviceCategory,
                errorCode = wifiErrorCode.code,
                isShowCheck = true
            )

            checkToGoRoute(
                route.route,
                routeNext,
                route.destination,
                wifiNetworkErrorRoute.destination,
            )
        }

        //ERROR WHEN DEVICE JOIN THREAD NETWORK.
        val onJoinThreadNetwork: (PairingError?) -> Unit = { pairingError ->
            val joinThreadFailRoute = JoinThreadNetworkFailNavigation
            val joinErrorCode = pairingError?.code ?: PairingErrorCode.Common
            val routeNext = joinThreadFailRoute.createRoute(
                deviceCategory = deviceCategory,
                errorCode = joinErrorCode.code,
            )

            checkToGoRoute(
                route.route,
                routeNext,
                route.destination,
                joinThreadFailRoute.destination
            )
        }

        // Thread credential check failed.
        val onThreadCredential: (String, PairingError?) -> Unit = { proceed, pairingError ->
            val threadCredentialRoute = CheckThreadCredentialErrorNavigation
            val errorCode = pairingError?.code ?: PairingErrorCode.Unknown
            val errorListDevices = pairingError?.listDevices ?: listOf()
            val routeNext = threadCredentialRoute.createRoute(
                errorCode = errorCode,
                deviceName = proceed,
                deviceCategory = deviceCategory,
                listDevice = errorListDevices
            )

            checkToGoRoute(
                route.route,
                routeNext,
                route.destination,
                threadCredentialRoute.destination
            )
        }

        // Unlike the other handlers, this one carries no error, so the next route depends only on
        // the device category.
        val onBluetoothDisconnected: () -> Unit = {
            val routeNext = BluetoothDisconnectedErrorNavigation.createRoute(deviceCategory = deviceCategory)

            checkToGoRoute(
                route.route,
                routeNext,
                route.destination,
                BluetoothDisconnectedErrorNavigation.destination
            )
        }

        // Error handler for the deprecated route.
        val onError: (PairingError?) -> Unit = { pairingError ->
            when (pairingError?.code) {
                // These three codes go to the thread credential error screen. Inside this branch
                // pairingError is known to be non-null, because its code matched a constant.
                PairingErrorCode.DeviceNotConnectedToWifi,
                PairingErrorCode.NoBorderRouterFoundInPlace,
                PairingErrorCode.AllBorderRouterInPlaceAreOffline -> {

                    val threadCredentialErrorRoute = CheckThreadCredentialErrorNavigation
                    val errorCode = pairingError.code
                    val routeNext = threadCredentialErrorRoute.createRoute(
                        errorCode = errorCode,
                        deviceName = null,
                        deviceCategory = deviceCategory,
                        listDevice = pairingError.listDevices,
                    )

                    checkToGoRoute(
                        route.route,
                        routeNext,
                        route.destination,
                        threadCredentialErrorRoute.destination
                    )
                }
                else -> {
                    // Every other code, and a null error, is treated as a thread join failure, and
                    // that handler maps null to PairingErrorCode.Common.
                    onJoinThreadNetwork(pairingError)
                }
            }
        }

        // A screen supplied through the current route signature receives the full set of handlers,
        // including the separate thread credential handler.
        NamiPairingRoutes.customRoute?.pairingPingPongRoute?.route?.let {
            it.invoke(
                pingPongViewModel,
                PairingPingPongInput(
                    deviceCategory = deviceCategory,
                    type = pingPongType,
                ),
                onExitPairing,
                onBack,
                onSuccess,
                onWifiNetworkError,
                onJoinThreadNetwork,
                onThreadCredential,
                onBluetoothDisconnected,
            )
        } ?: run {
            // This runs only when no current route is configured. The deprecated signature gets
            // the combined onError handler in place of the join-thread and credential handlers. If
            // neither route is set, nothing is shown.
            NamiPairingRoutes.customRoute?.pairingPingPongRoute?.deprecatedRoute?.invoke(
                pingPongViewModel,
                deviceCategory,
                pingPongType,
                onExitPairing,
                onBack,
                onSuccess,
                onWifiNetworkError,
                onError,
                onBluetoothDisconnected,
            )
        }
    }
}
