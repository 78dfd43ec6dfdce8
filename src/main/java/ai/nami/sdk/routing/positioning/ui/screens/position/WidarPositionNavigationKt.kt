/*
 * Registers the positioning screen in a navigation graph. While its back stack entry is
 * activating, it reads the device name and gets a view model. It then hands exit, success and
 * error callbacks plus the model to the composable held in NamiPositioningRoutes.customRoute. The
 * success and error callbacks build the next route and pass it to checkToGoRoute, together with
 * this screen's route and both destination names.
 */
@file:JvmName("WidarPositionNavigationKt")

package ai.nami.sdk.routing.positioning.ui.screens.position

import ai.nami.sdk.positioning.viewmodels.di.NamiPositioningViewModelModule
import ai.nami.sdk.routing.common.lifecycleIsActivating
import ai.nami.sdk.routing.positioning.ui.screens.error.WidarPositionErrorNavigation
import ai.nami.sdk.routing.positioning.ui.screens.success.WidarPositionSuccessNavigation
import ai.nami.sdk.routing.positioning.routing.NamiPositioningRoutes
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * checkToGoRoute receives the current route pattern, the new concrete route, the current
 * destination and the target destination, in that order.
 */
internal fun NavGraphBuilder.widarPosition(
  onExitPositioning: () -> Unit,
  checkToGoRoute: (currentRouteName: String?, newRouteName: String?, destinationName: String?, destinationRoute: String?) -> Unit
) {
  composable(
    route = WidarPositionNavigation.route,
    arguments = WidarPositionNavigation.arguments()
  ) { navBackStackEntry ->
    if (navBackStackEntry.lifecycleIsActivating()) {
      // Throws if the device name argument is absent, so this screen must be reached through a
      // route that carries it.
      val deviceName = WidarPositionNavigation.deviceName(navBackStackEntry)
      val model = NamiPositioningViewModelModule.provideWidarPositionViewModel()


      // If customRoute or its widarPositionRoute is null, this screen draws nothing.
      val route = NamiPositioningRoutes.customRoute?.widarPositionRoute?.route
      route?.invoke(
        { onExitPositioning() },
        {
          // The device name read from this entry is forwarded so the success screen's route
          // carries it as well.
          val route = WidarPositionSuccessNavigation.createRoute(deviceName)
          checkToGoRoute.invoke(
            WidarPositionNavigation.route,
            route,
            WidarPositionNavigation.destination,
            WidarPositionSuccessNavigation.destination
          )
        },
        { error ->
          val route = WidarPositionErrorNavigation.createRoute(error)
          checkToGoRoute.invoke(
            WidarPositionNavigation.route,
            route,
            WidarPositionNavigation.destination,
            WidarPositionErrorNavigation.destination
          )
        },
        model
      )

    }
  }
}
