/*
 * Registers the Widar info screen in a navigation graph. Its composable reads the device URN, IP,
 * port, place id, device name and extra params from the back stack entry through
 * WidarInfoNavigation. It reports the params through onParameterGot and then draws the custom info
 * route, if one is set. That route's recommendation callback builds a recommendations route from
 * the same values and passes it, with both destinations, to checkToGoRoute, which leaves the
 * actual navigation to the caller.
 */
package ai.nami.sdk.routing.positioning.ui.screens.info

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.routing.common.lifecycleIsActivating
import ai.nami.sdk.routing.positioning.routing.NamiPositioningRoutes
import ai.nami.sdk.routing.positioning.ui.navigation.NamiPositioningNavigation
import ai.nami.sdk.routing.positioning.ui.screens.recommendations.WidarRecommendationsNavigation
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal object WidarInfoNavigation: NamiPositioningNavigation() {

    override val destination: String = "widar_info_destination"
    override val baseRoute: String = "widar_info_route"



}

/* NavGraphBuilder extension that registers the Widar info destination
and renders the custom info route, if one is set. */
fun NavGraphBuilder.widarInfo(
    onBack: () -> Unit,
    onParameterGot:(Map<String, String>) -> Unit,
    checkToGoRoute: (String, String, String, String) -> Unit,
) {
    composable(
        route = WidarInfoNavigation.route,
        arguments = WidarInfoNavigation.arguments()
    ) { backStackEntry ->
        if (!backStackEntry.lifecycleIsActivating()) return@composable

        NamiLog.e("widarInfo  <<<<< graph", "debug_sample_sdk_nami")

        val deviceUrn = with(WidarInfoNavigation) {
            deviceUrn(backStackEntry)
        }

        val deviceIp = with(WidarInfoNavigation) {
            deviceIp(backStackEntry)
        }

        val devicePort = with(WidarInfoNavigation) {
            devicePort(backStackEntry)
        }

        val placeId = with(WidarInfoNavigation) {
            placeId(backStackEntry)
        }

        val deviceName = with(WidarInfoNavigation) {
            deviceName(backStackEntry)
        }

        // params may be null: onParameterGot then receives an empty map, while createRoute below
        // gets the raw value.
        val premium = with(WidarInfoNavigation) {
            params(backStackEntry)
        }

        onParameterGot(premium.orEmpty())

        // With no custom route set, the safe call skips invoke entirely, so nothing is drawn and
        // the recommendation lambda is never created.
        NamiPositioningRoutes.customRoute?.widarInfoRoute?.route?.invoke(
            onBack,
            {
                    NamiLog.e("widarInfo onNavigateRecommendation", "debug_sample_sdk_nami")
                with(WidarRecommendationsNavigation) {
                    // Argument order is the current route template, the target recommendations
                    // route, the current destination and then the target destination.
                    checkToGoRoute.invoke(WidarInfoNavigation.route,
                        createRoute(
                            urn = deviceUrn,
                            ip = deviceIp,
                            port = devicePort,
                            deviceName = deviceName,
                            placeId = placeId,
                            params = premium,
                        ), WidarInfoNavigation.destination, WidarRecommendationsNavigation.destination)
                }
            }
        )
    }
}
