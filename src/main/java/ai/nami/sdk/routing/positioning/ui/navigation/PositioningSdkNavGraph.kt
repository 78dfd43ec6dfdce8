/*
 * Registers the positioning screens as a nested navigation graph named NamiPositioningSdkRoute
 * that starts at the info screen. One params map is shared by all the screens: the info and
 * recommendation screens store it through holdParams, and the exit callbacks hand it to the host.
 * Route changes requested by screens go through routeHelper, which asks the registered listeners
 * for a replacement route before navigating.
 */
package ai.nami.sdk.routing.positioning.ui.navigation

import ai.nami.sdk.routing.common.NamiSdkNavStoreData
import ai.nami.sdk.routing.positioning.ui.screens.error.widarError
import ai.nami.sdk.routing.positioning.ui.screens.info.WidarInfoNavigation
import ai.nami.sdk.routing.positioning.ui.screens.info.widarInfo
import ai.nami.sdk.routing.positioning.ui.screens.position.widarPosition
import ai.nami.sdk.routing.positioning.ui.screens.recommendations.widarRecommendations
import ai.nami.sdk.routing.positioning.ui.screens.success.widarPositionSuccess

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation

fun NavGraphBuilder.namiPositioningSDKGraph(
    navController: NavController,
    onPositionDone: (params: Map<String, String>?) -> Unit,
    onCancel: (params: Map<String, String>?) -> Unit
) {
    // Every lambda below captures this variable, so later callbacks see the map from the most
    // recent onNext call.
    var params: Map<String, String>? = null
    val holdParams = {
        p: Map<String, String>? ->
        params = p
    }
    val routeHelper =
        { currentRoute: String, nextRoute: String, currentDestination: String, nextDestination: String ->
            val data = NamiSdkNavStoreData(
                currentRoute = currentRoute,
                currentDestination = currentDestination,
                nextRoute = nextRoute,
                nextDestination = nextDestination
            )
            val route = NamiPositionSdkNavigation.getCustomRouteFor(
                data = data,
                params = params
            )
            if (route != null && route.isNotEmpty()) {
                NamiPositionSdkNavigation.store(data)
                navController.navigate(route)
            } else {
                navController.navigate(nextRoute)
            }
        }

    val onBack: () -> Unit = {}
    navigation(
        WidarInfoNavigation.getRoute(),
        NamiPositioningSdkRoute
    ) {
        widarInfo(
            onCancel = {
                navController.popBackStack()
            },
            onNext = holdParams,
            onRouteChange = routeHelper
        )

        widarRecommendations(
            onCancel = {
                navController.popBackStack()
            },
            onNext = holdParams,
            onRouteChange = routeHelper
        )

        widarPosition(
            onPositionDone = {
                onBack.invoke()
               onCancel.invoke(params)
            },
            onRouteChange = routeHelper
        )

        // The success screen has no route-change hook, and its done callback passes the shared
        // params to onPositionDone.
        widarPositionSuccess(
            onDone = {
                onBack.invoke()
                onPositionDone.invoke(params)
            })

        // Cancelling from the error screen pops back to the info route but leaves that route on
        // the stack, because inclusive is false.
        widarError(
            onCancel = {
                navController.popBackStack(
                    route = WidarInfoNavigation.getRoute(),
                    inclusive = false
                )
            },
            onTryAgain = {
                onBack.invoke()
                onCancel.invoke(params)
            }
        )
    }
}

/**
 * Route name of the nested graph, passed as the route argument of navigation() above.
 */
const val NamiPositioningSdkRoute = "namiPositioningRoute"
