/*
 * Defines the navigation destination for the Widar position error screen. The route carries an
 * integer error code as a query argument: createRoute builds it from a PositioningErrorCode, and
 * errorCode reads it back from the back stack entry. The widarError extension registers the
 * destination and hands the decoded code and the callbacks to the custom route, drawing nothing
 * when no custom route is configured.
 */
package ai.nami.sdk.routing.positioning.ui.screens.error

import ai.nami.sdk.positioning.model.PositioningErrorCode
import ai.nami.sdk.routing.common.lifecycleIsActivating
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import ai.nami.sdk.routing.positioning.routing.NamiPositioningRoutes
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

internal object WidarPositionErrorNavigation: NamiNavigationDestination {

    /**
     * Route template with a placeholder, "widar_position_error_route?errorCodeArg={errorCodeArg}";
     * createRoute replaces the placeholder with the numeric code.
     */
    override val route: String = "$baseRoute?$errorCodeArg={$errorCodeArg}"
    override val destination: String = "widar_position_error_destination"

    const val errorCodeArg: String ="errorCodeArg"
    private const val baseRoute: String = "widar_position_error_route"

    /* Navigation arguments to be used in the NavHost and composable. */
    fun arguments() = listOf(
        navArgument(errorCodeArg) { type = NavType.IntType }
    )

    fun createRoute(errorCode: PositioningErrorCode) = "$baseRoute?$errorCodeArg=${errorCode.code}"

    fun errorCode(navBackStackEntry: NavBackStackEntry): PositioningErrorCode {
        // Throws only when the entry has no arguments bundle; getInt itself returns 0 for a
        // missing key.
        val errorCode = navBackStackEntry.arguments?.getInt(errorCodeArg) ?: throw Exception("errorCode is required")
        return PositioningErrorCode.from(errorCode)
    }

}

/* NavGraphBuilder extension that registers the Widar position error destination
and renders the custom error route, if one is set. */
fun NavGraphBuilder.widarError(
    onTryAgain: () -> Unit,
    onExit: () -> Unit,
) {
    composable(
        route = WidarPositionErrorNavigation.route,
        arguments = WidarPositionErrorNavigation.arguments()
    ) { backStackEntry ->
        if (!backStackEntry.lifecycleIsActivating()) return@composable

        val errorCode = WidarPositionErrorNavigation.errorCode(backStackEntry)
           NamiPositioningRoutes.customRoute?.widarPositionErrorRoute?.route?.invoke(errorCode, onTryAgain, onExit)
    }
}
