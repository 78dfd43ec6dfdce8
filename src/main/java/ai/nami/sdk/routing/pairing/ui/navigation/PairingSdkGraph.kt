/*
 * Registers the pairing flow as a nested navigation graph that starts at the QR-code scan screen,
 * and wires each screen's callbacks to a few shared handlers. A local parameters map, set from the
 * QR scan screen's callback, is captured by these closures, so later screens, exit reports and
 * listener queries read its latest value. Every transition passed to onRouteChange lets the
 * listeners in NamiPairingSdkNavigation redirect the flow, and the skipped route is recorded so it
 * can be resumed. Errors either go to the host through onExitPairing or, when that is absent, pop
 * the whole graph. Success pops the graph before handing the output to the host.
 */
package ai.nami.sdk.routing.pairing.ui.navigation

import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.routing.common.NamiExitPairingOutput
import ai.nami.sdk.routing.common.NamiPairingOutput
import ai.nami.sdk.routing.common.NamiSdkNavStoreData
import ai.nami.sdk.routing.pairing.ui.screens.bluetooth_disconnected.bluetoothDisconnectedError
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.addanotherwifinetwork.addAnotherWifiNetwork
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.enterwifipassword.enterWifiPassword
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.fail.wifiNetworkErrorNavigation
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning.scanWifiNetwork
import ai.nami.sdk.routing.pairing.ui.screens.devicename.DeviceNameNavigation
import ai.nami.sdk.routing.pairing.ui.screens.devicename.deviceName
import ai.nami.sdk.routing.pairing.ui.screens.devicename.deviceRenameError
import ai.nami.sdk.routing.pairing.ui.screens.devicename.renamingDevice
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.checkThreadCredentialError
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.pairingPingPong
import ai.nami.sdk.routing.pairing.ui.screens.scandevice.scanDevice
import ai.nami.sdk.routing.pairing.ui.screens.scanqrcode.ScanQRCodeNavigation
import ai.nami.sdk.routing.pairing.ui.screens.scanqrcode.scanQRCode
import ai.nami.sdk.routing.pairing.ui.screens.thread.fail.joinThreadNetworkFail

import androidx.annotation.Keep
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

@Keep
const val NamiPairingSdkRoute = "namiParing"

@Keep
fun NavGraphBuilder.namiPairingSdkGraph(
    navController: NavController,
    onPairSuccess: (NamiPairingOutput) -> Unit,
    onExitPairing: ((NamiExitPairingOutput) -> Unit)? = null,
    onBackFromPairing: () -> Unit = {},
) {
    // Null until the QR scan screen reports parameters; it changes only through
    // onParametersChanged.
    var parameters: Map<String, String>? = null

    // When the host callback is given, it takes over exit handling entirely and the graph is not
    // popped here. parameters is read at call time, not when the graph is set up.
    val onError: (PairingErrorCode?) -> Unit = { errorCode ->
        if (onExitPairing != null) {
            onExitPairing.invoke(
                NamiExitPairingOutput(
                    parameters = parameters,
                    errorCode = errorCode,
                )
            )
        } else {
            navController.popBackStack(
                route = NamiPairingSdkRoute,
                inclusive = true,
            )
        }
    }

    // With no listener answering, navigation goes straight to nextRoute and nothing is stored. If
    // a listener returns "custom", the data is stored so resumeRoute can later give back
    // nextRoute, and navigation goes to "custom" instead.
    val onRouteChange = { currentRoute: String, nextRoute: String, currentDestination: String, nextDestination: String ->
        val data = NamiSdkNavStoreData(currentRoute, nextRoute, currentDestination, nextDestination)
        with(NamiPairingSdkNavigation) {
            val customRouteFor = getCustomRouteFor(
                data,
                parameter = parameters,
            )
            if (customRouteFor.isNullOrEmpty()) {
                navController.navigate(nextRoute)
            } else {
                store(data)
                navController.navigate(customRouteFor)
            }
        }
    }

    val onParametersChanged = {newParameters: Map<String, String> ->
        parameters = newParameters
    }

    val onPopBack: () -> Unit = {
        navController.navigateUp()
    }

    // This is a function rather than the value, so screens get whatever parameters holds when they
    // ask, not the null present when the graph is built.
    val parametersProvider = {
        parameters
    }
    
    // A separate builder that shares the outer provider. Its route is what the popBackStack calls
    // with inclusive = true remove in one step.
    val pairingGraph = NavGraphBuilder(
        provider = provider,
        startDestination = ScanQRCodeNavigation.route,
        route = NamiPairingSdkRoute,
    )

    // Backing out of the first screen removes the whole pairing graph before the host is notified.
    pairingGraph.scanQRCode(
        onBackPressed = {
            navController.popBackStack(
                route = NamiPairingSdkRoute,
                inclusive = true,
            )
            onBackFromPairing()
        },
        onError = onError,
        onParametersChanged = onParametersChanged,
        onRouteChange = onRouteChange,
    )
    pairingGraph.scanDevice(
        parametersProvider = parametersProvider,
        onBackPressed = onPopBack,
        onError = onError,
        onRouteChange = onRouteChange,
    )
    // Back from the name screen returns to the QR scan screen and keeps that screen on the stack.
    pairingGraph.deviceName(
        onBackPressed = {
            navController.popBackStack(
                route = ScanQRCodeNavigation.route,
                inclusive = false,
            )
        },
        onError = {
            onError(null)
        },
        onRouteChange = onRouteChange,
    )
    pairingGraph.renamingDevice(
        onSkip = {
            onError(null)
        },
        onError = onError,
        onRouteChange = onRouteChange,
    )
    pairingGraph.deviceRenameError(
        onRetry = {
            onError(null)
        },
        onError = onError,
        onRouteChange = onRouteChange,
    )
    pairingGraph.scanWifiNetwork(
        onBackPressed = { pairingStep ->
            if (pairingStep == NamiPairingStep.DEFAULT) {
                navController.popBackStack(
                    route = ScanQRCodeNavigation.route,
                    inclusive = false,
                )
            } else {
                navController.popBackStack(
                    route = DeviceNameNavigation.route,
                    inclusive = false,
                )
            }
        },
        onSkipPressed = onError,
        onAddNewWifi = {
            onError(null)
        },
        onRouteChange = onRouteChange,
    )
    pairingGraph.enterWifiPassword(
        onBackPressed = onPopBack,
        onRouteChange = onRouteChange,
    )
    pairingGraph.addAnotherWifiNetwork(
        onBack = onPopBack,
        checkToGoRoute = onRouteChange
    )
    pairingGraph.wifiNetworkErrorNavigation(
        navController = navController,
        onSkip = {
            onError(null)
        },
    )

    pairingGraph.pairingPingPong(
        onPairingFailure = {
            onError(null)
        },
        onError = onError,
        onRouteChange = onRouteChange,
        onPairingSuccess = {
            navController.popBackStack(
                route = NamiPairingSdkRoute,
                inclusive = true,
            )
            onPairSuccess(it)
        },
        parametersProvider = parametersProvider
    )
    pairingGraph.joinThreadNetworkFail(
        onRetry = {
            onError(null)
        }
    )
    pairingGraph.checkThreadCredentialError(
        onPairingFailure = {
            onError(null)
        },
        onError = onError,
        onPairingSuccess = {
            navController.popBackStack(
                route = NamiPairingSdkRoute,
                inclusive = true,
            )
            onPairSuccess(it)
        },
        parametersProvider = parametersProvider
    )
    pairingGraph.bluetoothDisconnectedError(
        navController = navController,
        onBack = {
            onError(null)
        }
    )
    // Builds the nested graph and adds it to the outer one; only screens registered above this
    // call become part of it.
    destination(pairingGraph)
}
