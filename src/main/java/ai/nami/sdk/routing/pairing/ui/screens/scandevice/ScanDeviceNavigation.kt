/*
 * Defines the scan-device navigation destination: a route pattern with a fixed Boolean path
 * segment and two query arguments, their types and defaults, readers that take the category and
 * country code back out of a back stack entry, and a builder for concrete routes. createRoute
 * URL-encodes the country code and countryCode decodes it, so the two must change together.
 */
package ai.nami.sdk.routing.pairing.ui.screens.scandevice

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination

import android.net.Uri

import androidx.annotation.Keep

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

import java.util.Locale

object ScanDeviceNavigation : NamiNavigationDestination {
    private const val baseRoute = "scan_device_route"
    @Keep
    const val countryCodeArg = "countryCodeArg"
    @Keep
    const val deviceCategoryIdArg = "deviceCategoryIdArg"
    override val route: String = "$baseRoute/shouldCancelPairingArg={shouldCancelPairingArg}" +
            "?$deviceCategoryIdArg={$deviceCategoryIdArg}" +
            "&$countryCodeArg={$countryCodeArg}"
    override val destination: String = "scan_device_destination"

    fun arguments(): List<NamedNavArgument> = listOf(
        navArgument("shouldCancelPairingArg") {
            type = NavType.BoolType
            defaultValue = false
        },
        navArgument(deviceCategoryIdArg) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        },
        navArgument(countryCodeArg) {
            type = NavType.StringType
        }
    )

    fun deviceCategory(entry: NavBackStackEntry): DeviceCategory? {
        val id = entry.arguments?.getString(deviceCategoryIdArg)
        // A blank id counts as no category, the same as a missing one.
        if (id.isNullOrBlank()) {
            return null
        }

        return DeviceCategory.from(id)
    }

    /**
     * Throws when the argument is absent, so every concrete route must include a country code.
     */
    fun countryCode(entry: NavBackStackEntry): String =
        entry.arguments?.getString(countryCodeArg)?.let {
            Uri.decode(it)
        } ?: throw Exception("countryCode is required")

    fun createRoute(
        deviceCategory: DeviceCategory?,
        countryCode: String
    ): String {
        // A blank code falls back to the default locale's country, for example "US" under a United
        // States locale.
        val encodedCountryCode = Uri.encode(countryCode.ifBlank { Locale.getDefault().country })
        val routeBuilder = StringBuilder("$baseRoute/shouldCancelPairingArg=false")

        // With category id abc and code DE this yields
        // scan_device_route/shouldCancelPairingArg=false?deviceCategoryIdArg=abc&countryCodeArg=DE.
        // Without a category the id and ampersand are left out. The id is appended without
        // encoding.
        if (!deviceCategory?.id.isNullOrBlank()) {
            routeBuilder.append("?$deviceCategoryIdArg=${deviceCategory?.id}&")
        } else routeBuilder.append("?")

        routeBuilder.append("$countryCodeArg=$encodedCountryCode")
        return routeBuilder.toString()
    }
}
