/*
 * Defines the route pattern for the error screen and both directions of its arguments. createRoute
 * turns typed values into a concrete route string, and the reader functions turn a back stack
 * entry back into typed values. The names in the pattern, in arguments() and in createRoute must
 * match, and the graph must register arguments() so each value is parsed with its declared type.
 */
package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.model.ErrorDeviceInZone
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.routing.common.ErrorDevicesParameterType
import ai.nami.sdk.routing.common.NamiNavErrorDevicesParameter
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination

object CheckThreadCredentialErrorNavigation : NamiNavigationDestination {
    private const val baseRoute = "check_thread_credential_error_route"

    /**
     * Every argument is a query parameter, so a concrete route may leave some of them out.
     */
    override val route =
            "$baseRoute?${errorCodeArg}={$errorCodeArg}&${errorMessageArg}={$errorMessageArg}&${deviceCategoryIdArg}={$deviceCategoryIdArg}&$errorDevicesArg={$errorDevicesArg}"
    override val destination = "check_thread_credential_error_destination"

    const val errorCodeArg = "errorCodeArg"
    const val errorDevicesArg = "errorDevicesArg"
    const val errorMessageArg = "errorMessageArg"
    const val deviceCategoryIdArg = "deviceCategoryIdArg"

    fun arguments() = listOf(
        navArgument(errorCodeArg) {
            type = NavType.IntType
        },
        navArgument(errorMessageArg) {
            type = NavType.StringType
            nullable = true
        },
        navArgument(deviceCategoryIdArg) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        },
        navArgument(errorDevicesArg) {
            // The device list is parsed by a custom NavType rather than a built-in one.
            type = ErrorDevicesParameterType()
            nullable = true
        }
    )

    fun createRoute(
        pairingErrorCode: PairingErrorCode,
        errorMessage: String?,
        deviceCategory: DeviceCategory?,
        errorDevices: List<ErrorDeviceInZone>
    ): String {
        // Encoding keeps spaces, ampersands and equals signs in the message from splitting the
        // query string.
        val errorMessageEncoded = errorMessage?.let { Uri.encode(it) }
        val route = StringBuilder(
            "$baseRoute?$errorCodeArg=${pairingErrorCode.code}&$errorMessageArg=$errorMessageEncoded"
        )

        // The category is appended only when present. Its id is what deviceCategory later maps
        // back through DeviceCategory.from.
        deviceCategory?.let {
            route.append("&$deviceCategoryIdArg=${deviceCategory.id}")
        }

        // An empty list is left out of the route, and errorDevices then yields emptyList.
        if (errorDevices.isNotEmpty()) {
            // The parameter object is written in its string form, and errorDevices reads it back
            // as a parcelable of the same type.
            route.append("&${errorDevicesArg}=${NamiNavErrorDevicesParameter(errorDevices)}")
        }
        return route.toString()
    }

    /**
     * Falls back to Unknown only when the entry has no arguments bundle or PairingErrorCode.from
     * returns null.
     */
    fun errorCode(navBackStackEntry: NavBackStackEntry) =
        navBackStackEntry.arguments?.getInt(errorCodeArg)?.let { PairingErrorCode.from(it) }
            ?: PairingErrorCode.Unknown

    fun errorMessage(navBackStackEntry: NavBackStackEntry) =
        navBackStackEntry.arguments?.getString(
            errorMessageArg
        )

    /**
     * A blank id is treated the same as a missing one and gives null.
     */
    fun deviceCategory(navBackStackEntry: NavBackStackEntry) =
        navBackStackEntry.arguments?.getString(deviceCategoryIdArg)?.let {
            if (it.isBlank()) {
                null
            } else {
                DeviceCategory.from(it)
            }
        }

    /**
     * A missing or null device argument gives an empty list, never null.
     */
    fun errorDevices(entry: NavBackStackEntry): List<ErrorDeviceInZone> =
        entry.arguments?.getParcelable<NamiNavErrorDevicesParameter>(errorDevicesArg)?.devices
            ?: emptyList()
}
