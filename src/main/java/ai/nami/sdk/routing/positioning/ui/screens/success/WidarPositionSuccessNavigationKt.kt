/*
 * Registers the success screen in a navigation graph. When the lifecycle check passes, it reads
 * the device name and passes it, with onDone, to the composable set on
 * NamiPositioningRoutes.customRoute. If no custom route is set, nothing is drawn.
 */
@file:JvmName("WidarPositionSuccessNavigationKt")

package ai.nami.sdk.routing.positioning.ui.screens.success

import ai.nami.sdk.routing.common.lifecycleIsActivating
import ai.nami.sdk.routing.positioning.routing.NamiPositioningRoutes
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

public fun NavGraphBuilder.widarPositionSuccess(
    onDone: () -> Unit
) {
    composable(
        route = WidarPositionSuccessNavigation.route,
        arguments = WidarPositionSuccessNavigation.arguments()
    ) {
        if (it.lifecycleIsActivating()) {

            val deviceName = WidarPositionSuccessNavigation.deviceName(it)

            NamiPositioningRoutes.customRoute
                ?.widarPositionSuccessRoute
                ?.route
                ?.invoke(deviceName, onDone)
        }
    }
}
