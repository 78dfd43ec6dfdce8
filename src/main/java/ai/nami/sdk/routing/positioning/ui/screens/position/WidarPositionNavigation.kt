/*
 * Describes how to reach the positioning screen. It holds a route pattern with a required device
 * name and a boolean cancel flag that defaults to false, and the matching argument declarations.
 * It also builds concrete routes and reads the device name back from a back stack entry.
 */
package ai.nami.sdk.routing.positioning.ui.screens.position

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

object WidarPositionNavigation : NamiNavigationDestination {

  private const val baseRoute = "widar_position_route"
  const val deviceNameArg = "deviceNameArg"

  override val route = "$baseRoute?$deviceNameArg={$deviceNameArg}&shouldCancelPairingArg={shouldCancelPairingArg}"

  override val destination = "widar_position_destination"

  fun arguments() = listOf(
    navArgument(deviceNameArg) {
      type = NavType.StringType
      nullable = false
    },
    navArgument("shouldCancelPairingArg") {
      type = NavType.BoolType
      defaultValue = false
    }
  )

  fun createRoute(deviceName: String,): String {
    // The device name is URI-encoded so characters such as '&' or '?' cannot break the query, and
    // the cancel flag is always written as false; "a b" gives
    // "widar_position_route?deviceNameArg=a%20b&shouldCancelPairingArg=false".
    return "$baseRoute?$deviceNameArg=${Uri.encode(deviceName)}&shouldCancelPairingArg=${false}"
  }

  /**
   * Throws instead of returning null when the entry has no arguments or no device name string.
   */
  fun deviceName(navBackStackEntry: NavBackStackEntry): String {
    return navBackStackEntry.arguments?.getString(deviceNameArg)
      ?: throw Exception("deviceName is required.")
  }

}
