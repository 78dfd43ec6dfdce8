/*
 * Moves from Thread network selection to pairing success: the pairing, product and device ids
 * fixed at construction are combined with the network id and snackbar flag from each call into a
 * success route, which goes to onRoute.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.pairingsuccess.PairingSuccessNavigation
import ai.nami.sdk.pairing.ui.screens.thread.threadnetworks.ThreadNetworkSelectionNavigation

/**
 * Function object that routes from Thread network selection into the pairing success screen.
 */
internal class ThreadNetworkRouteNavigator(
    private val pairingId: Int,
    private val productId: String,
    private val deviceId: String,
    private val onRoute: (currentRoute: String, selectedId: String, nextRoute: String, returnRoute: String) -> Unit,
) : (Long, Boolean) -> Unit {
    override fun invoke(
        p1: Long,
        p2: Boolean,
    ) {
        navigate(p1, p2)
    }

    fun navigate(networkId: Long, showSnackbar: Boolean) {
        val route = PairingSuccessNavigation.buildRoute(
            pairingId,
            productId,
            deviceId,
            networkId,
            showSnackbar,
        )

        // Passes the selection route, the built success route, the selection destination, then the
        // success destination.
        onRoute(
            ThreadNetworkSelectionNavigation.route,
            route,
            ThreadNetworkSelectionNavigation.destination,
            PairingSuccessNavigation.destination,
        )
    }
}
