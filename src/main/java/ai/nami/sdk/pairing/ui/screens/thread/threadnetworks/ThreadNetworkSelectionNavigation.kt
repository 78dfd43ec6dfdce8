package ai.nami.sdk.pairing.ui.screens.thread.threadnetworks

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

/**
 * Defines the navigation destination, routing, and destination-derived methods used when transitioning to the
 * Thread network selection screen.
 */
internal object ThreadNetworkSelectionNavigation : NamiNavigationDestination {

    /**
     * Key names must match createRoute exactly; productIdArg is read back with getInt, so its
     * value must be a plain integer.
     */
    override val route =
        "thread_networks_selection_route/deviceNameArg={${deviceNameArg}}&zoneNameArg={${zoneNameArg}}" +
            "&productIdArg={${productIdArg}}?shouldCancelPairingArg={shouldCancelPairingArg}"

    override val destination =
        "thread_networks_selection_destination"

    // Arguments

    @Keep
    const val deviceNameArg = "deviceNameArg"

    @Keep
    const val zoneNameArg = "zoneNameArg"

    @Keep
    const val productIdArg = "productIdArg"

    // Navigation Helper Methods

    /**
     * Creates a Thread network selection route with the given arguments.
     */
    fun createRoute(
        deviceName: String,
        zoneName: String,
        productId: Int
    ): String {
        // Only the names are encoded, since an Int's text has no reserved characters; productId 42
        // gives "&productIdArg=42".
        return "thread_networks_selection_route/" +
            "$deviceNameArg=${Uri.encode(deviceName)}" +
            "&$zoneNameArg=${Uri.encode(zoneName)}" +
            "&$productIdArg=$productId" +
            "?shouldCancelPairingArg=false"
    }

    /**
     * Get the [deviceNameArg] from the [NavBackStackEntry].
     *
     * @throws IllegalArgumentException an exception if the [deviceNameArg] is not found.
     */
    fun getDeviceName(entry: NavBackStackEntry): String {
        // A missing name throws IllegalArgumentException; navigation has already undone
        // createRoute's encoding.
        return entry.arguments?.getString(deviceNameArg)
            ?: throw IllegalArgumentException("Device name is required")
    }

    /**
     * Get the [productIdArg] from the [NavBackStackEntry].
     *
     * @throws IllegalArgumentException an exception if the [productIdArg] is not found.
     */
    fun getProductId(entry: NavBackStackEntry): Int {
        return entry.arguments?.getInt(productIdArg)
            ?: throw IllegalArgumentException("Product Id is required.")
    }

    /**
     * Get the [zoneNameArg] from the [NavBackStackEntry].
     *
     * @throws IllegalArgumentException an exception if the [zoneNameArg] is not found.
     */
    fun getZoneName(entry: NavBackStackEntry): String {
        // Same rule as getDeviceName: absent throws.
        return entry.arguments?.getString(zoneNameArg)
            ?: throw IllegalArgumentException("Zone name is required")
    }
}
