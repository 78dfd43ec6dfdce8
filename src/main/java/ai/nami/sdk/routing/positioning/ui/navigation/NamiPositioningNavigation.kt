/*
 * Base for the positioning screens' navigation destinations. Each subclass supplies baseRoute, and
 * this class turns it into a route pattern, builds concrete routes from device data, and reads the
 * values back out of a NavBackStackEntry. The companion's argument names are shared by
 * arguments(), buildRoute(), createRoute() and the readers, so renaming or adding an argument
 * means changing all of them together. The pattern from buildRoute() is exposed as route, and
 * createRoute() fills the same placeholders with real values in the same order.
 */
package ai.nami.sdk.routing.positioning.ui.navigation

import ai.nami.sdk.pairing.ui.navigation.NamiNavParameter
import ai.nami.sdk.routing.common.NamiNavParameterType
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination

import android.net.Uri
import android.os.Build

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

abstract class NamiPositioningNavigation : NamiNavigationDestination {

    companion object {
        const val deviceUrnArg = "deviceUrnArg"
        const val deviceIpArg = "deviceIpArg"
        const val devicePortArg = "devicePortArg"
        const val deviceNameArg = "deviceNameArg"
        const val placeIdArg = "placeIdArg"
        const val paramsArg = "paramsArg"
    }

    protected abstract val baseRoute: String

    /**
     * Declares a type for each placeholder. Urn and placeId must not be null, while ip, name and
     * params may be null. Port is an Int with no nullability flag, and shouldCancelPairingArg
     * defaults to false.
     */
    open fun arguments(): List<NamedNavArgument> = listOf(
        navArgument(deviceUrnArg) {
            type = NavType.StringType
            nullable = false
        },
        navArgument(deviceIpArg) {
            type = NavType.StringType
            nullable = true
        },
        navArgument(devicePortArg) {
            type = NavType.IntType
        },
        navArgument(placeIdArg) {
            type = NavType.IntType
            nullable = false
        },
        navArgument(paramsArg) {
            type = NamiNavParameterType()
            nullable = true
        },
        navArgument("shouldCancelPairingArg") {
            type = NavType.BoolType
            defaultValue = false
        },
        navArgument(deviceNameArg) {
            type = NavType.StringType
            nullable = true
        }
    )

    /**
     * The placeholder order here must match the order of the values createRoute() writes. For
     * example: urn and placeId first, then name, port, ip, the cancel flag and params.
     */
    protected fun buildRoute(): String {
        return baseRoute + "/" +
                "${deviceUrnArg}={${deviceUrnArg}}" +
                "&$placeIdArg={$placeIdArg}" +
                "?$deviceNameArg={$deviceNameArg}" +
                "?$devicePortArg={$devicePortArg}" +
                "?$deviceIpArg={$deviceIpArg}" +
                "?shouldCancelPairingArg={shouldCancelPairingArg}" +
                "?$paramsArg={$paramsArg}"
    }

    fun createRoute(
        urn: String,
        deviceName: String? = null,
        port: Int?,
        ip: String?,
        placeId: Int,
        params: Map<String, String>? = null
    ): String {
        // A missing port becomes -1, the same fallback callers use for placeId. For example, a
        // null port produces devicePortArg=-1 in the route.
        val resolvedPort = port ?: -1
        // Urn and name are percent-encoded so characters such as '/' or '&' in them cannot split
        // the route. deviceUrn() decodes the urn again when it is read.
        val encodedDeviceUrn = Uri.encode(urn)
        val encodedDeviceName = Uri.encode(deviceName)
        var route =
            "${baseRoute}/${deviceUrnArg}=${encodedDeviceUrn}&${placeIdArg}=${placeId}"
        route += "?${deviceNameArg}=${encodedDeviceName}"
        route += "?${devicePortArg}=${resolvedPort}"
        route += "?${deviceIpArg}=${ip}"
        // Every route built here starts with the cancel flag set to false.
        route += "?shouldCancelPairingArg=false"
        // An empty params map is written the same way as null.
        val arg = if (params != null && params.isNotEmpty()) NamiNavParameter(params) else null
        route += "?${paramsArg}=${arg}"
        return route
    }

    override val route: String
        get() = buildRoute()

    /**
     * getInt returns an Int for any non-null arguments bundle, so this exception is thrown only
     * when the entry has no arguments at all.
     */
    fun placeId(navBackStackEntry: NavBackStackEntry): Int {
        return navBackStackEntry.arguments?.getInt(placeIdArg)
            ?: throw IllegalArgumentException("placeId is required.")
    }

    fun deviceUrn(navBackStackEntry: NavBackStackEntry): String {
        return navBackStackEntry.arguments?.getString(deviceUrnArg)?.let { Uri.decode(it) }
            ?: throw IllegalArgumentException("Device urn is required.")
    }

    fun deviceName(navBackStackEntry: NavBackStackEntry): String? {
        return navBackStackEntry.arguments?.getString(deviceNameArg)
    }

    fun deviceIp(navBackStackEntry: NavBackStackEntry): String? {
        return navBackStackEntry.arguments?.getString(deviceIpArg)
    }

    fun devicePort(navBackStackEntry: NavBackStackEntry): Int? {
        return navBackStackEntry.arguments?.getInt(devicePortArg)
    }

    /**
     * From TIRAMISU on, the type-checked getParcelable overload is used; older versions fall back
     * to the untyped one.
     */
    fun params(navBackStackEntry: NavBackStackEntry): Map<String, String>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            navBackStackEntry.arguments?.getParcelable<NamiNavParameter>(
                paramsArg,
                NamiNavParameter::class.java
            )?.params
        } else {
            navBackStackEntry.arguments?.getParcelable<NamiNavParameter>(paramsArg)?.params
        }
    }

}
