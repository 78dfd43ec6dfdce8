package ai.nami.sdk.routing

import ai.nami.sdk.routing.common.NamiSdkNavStoreData
import ai.nami.sdk.routing.listener.OnRouteChangeListener
import ai.nami.sdk.routing.pairing.routing.NamiPairingCustomizationRouting
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.navigation.NamiPairingSdkNavigation
import ai.nami.sdk.routing.positioning.routing.NamiPositioningCustomizingRouting
import ai.nami.sdk.routing.positioning.routing.NamiPositioningRoutes
import ai.nami.sdk.routing.positioning.ui.navigation.NamiPositionSdkNavigation

import androidx.annotation.Keep

/**
 * Use this function to modify navigation routes.
 */
@Keep
fun customizePairingRoute(builder: NamiPairingCustomizationRouting.() -> Unit) {
    // The builder runs on a fresh customization object first, and only the filled-in object is
    // then passed to NamiPairingRoutes.customRoutes.
    NamiPairingCustomizationRouting().apply(builder)
        .also { NamiPairingRoutes.customRoutes(it) }
}

/**
 * Use this function to modify navigation routes.
 */
@Keep
fun customizePositioningRoute(builder: NamiPositioningCustomizingRouting.() -> Unit) {
    // Same order as the pairing variant: apply the builder, then hand the result to
    // NamiPositioningRoutes.customRoutes.
    NamiPositioningCustomizingRouting().apply(builder)
        .also { NamiPositioningRoutes.customRoutes(it) }
}

/**
 * Use this method to listen for navigation changes on Nami pairing processes, and change the next destination on each one.
 * This method receive a [NamiSdkNavStoreData] object on each destination change.
 */
@Keep
fun onPairingRouteChangeListener(onChange: (NamiSdkNavStoreData, Map<String, String>) -> String?) {
    // Each call adds another listener. onChange gets the store data and the route arguments and
    // returns a route string or null.
    NamiPairingSdkNavigation.addOnRouteChangeListener(OnRouteChangeListener(onChange))
}

/**
 * Use this method to listen for navigation changes on Nami positioning processes, and change the next destination on each one.
 * This method receive a [NamiSdkNavStoreData] object on each destination change.
 */
@Keep
fun onPositioningRouteChangeListener(onChange: (NamiSdkNavStoreData, Map<String, String>) -> String?) {
    // Listeners accumulate per call, as for pairing; only the positioning navigation receives this
    // one.
    NamiPositionSdkNavigation.addOnRouteChangeListener(OnRouteChangeListener(onChange))
}
