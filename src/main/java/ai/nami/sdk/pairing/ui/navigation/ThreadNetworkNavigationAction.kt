/*
 * Wraps onNavigate as a no-argument action that moves from the thread network selection route to
 * the thread setup route.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.thread.threadnetworks.ThreadNetworkSelectionNavigation
import threadsetup.ThreadSetupNavigation

/** Navigates from thread network screen to the next onboarding route. */
internal class ThreadNetworkNavigationAction(
    private val onNavigate: (String, String, String, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Order is source route, target route, source destination, target destination.
        onNavigate(
            ThreadNetworkSelectionNavigation.route,
            ThreadSetupNavigation.route,
            ThreadNetworkSelectionNavigation.destination,
            ThreadSetupNavigation.destination,
        )
    }
}
