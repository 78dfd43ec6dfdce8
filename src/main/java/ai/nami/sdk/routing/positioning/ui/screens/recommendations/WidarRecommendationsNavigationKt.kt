/*
 * Registers the recommendations screen in a navigation graph. When its entry activates, it reads
 * the device URN, IP, port, place id, device name and a parameter map from the back stack entry,
 * and reports a non-empty map through onParameterGot. It then passes the device values as
 * NamiPositioningArguments, with callbacks and a view model, to the composable set in
 * NamiPositioningRoutes.customRoute. Going on leads to the positioning screen and failing leads to
 * the error screen, each through checkToGoRoute.
 */
@file:JvmName("WidarRecommendationsNavigationKt")

package ai.nami.sdk.routing.positioning.ui.screens.recommendations

import ai.nami.sdk.positioning.viewmodels.di.NamiPositioningViewModelModule
import ai.nami.sdk.routing.common.NamiPositioningArguments
import ai.nami.sdk.routing.common.lifecycleIsActivating
import ai.nami.sdk.routing.positioning.routing.NamiPositioningRoutes
import ai.nami.sdk.routing.positioning.ui.screens.error.WidarPositionErrorNavigation
import ai.nami.sdk.routing.positioning.ui.screens.position.WidarPositionNavigation
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal fun NavGraphBuilder.widarRecommendations(
    onBack: () -> Unit,
    onParameterGot: (Map<String, String?>) -> Unit,
    checkToGoRoute: (currentRouteName: String?, newRouteName: String?, destinationName: String?, destinationRoute: String?) -> Unit
) {
  composable(
    route = WidarRecommendationsNavigation.route,
    arguments = WidarRecommendationsNavigation.arguments()
  ) { navBackStackEntry ->
    if (navBackStackEntry.lifecycleIsActivating()) {
      val deviceUrn = WidarRecommendationsNavigation.deviceUrn(navBackStackEntry)
      val deviceIp = WidarRecommendationsNavigation.deviceIp(navBackStackEntry)
      val devicePort = WidarRecommendationsNavigation.devicePort(navBackStackEntry)
      val placeId = WidarRecommendationsNavigation.placeId(navBackStackEntry)
      // A missing device name becomes an empty string, so the positioning route can still be built
      // from it.
      val deviceName = WidarRecommendationsNavigation.deviceName(navBackStackEntry) ?: ""
      val parameters = WidarRecommendationsNavigation.params(navBackStackEntry)
      // Null and empty maps are skipped, so onParameterGot fires only when at least one parameter
      // arrived.
      if (parameters != null && parameters.isNotEmpty()) {
        onParameterGot.invoke(parameters)
      }

      val model = NamiPositioningViewModelModule.provideWidarRecommendationsModel()


      // Without a configured custom recommendations route nothing is drawn, although
      // onParameterGot has already run by this point.
      val route = NamiPositioningRoutes.customRoute?.widarRecommendationsRoute?.route
      // The device IP is passed as deviceHost; the device name is not part of these arguments and
      // is kept only for building the next route.
      route?.invoke(
        NamiPositioningArguments(
          deviceUrn = deviceUrn,
          devicePort = devicePort,
          deviceHost = deviceIp,
          placeId = placeId
        ),
        onBack,
        {
          // createRoute always sets the positioning screen's cancel flag to false.
          val route = WidarPositionNavigation.createRoute(deviceName)
          checkToGoRoute.invoke(
            WidarRecommendationsNavigation.route,
            route,
            WidarRecommendationsNavigation.destination,
            WidarPositionNavigation.destination
          )
        },
        { error ->
          val route = WidarPositionErrorNavigation.createRoute(error)
          checkToGoRoute.invoke(
            WidarRecommendationsNavigation.route,
            route,
            WidarRecommendationsNavigation.destination,
            WidarPositionErrorNavigation.destination
          )
        },
        model
      )

    }
  }
}
