/*
 * Describes the QR-scanning screen's navigation destination: a route template, a builder for
 * concrete routes, and back-stack-entry getters that read the place, zone and room ids, the zone
 * name and an optional parameter map back out. buildRoute treats a null or an empty map as absent
 * and leaves the parameters segment out. Every built route ends with shouldCancelPairingArg=false.
 */
package ai.nami.sdk.pairing.ui.screens.scanqrcode

import ai.nami.sdk.pairing.ui.navigation.NamiNavParameter
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object ScanQRCodeNavigation : NamiNavigationDestination {
    /**
     * The parameters and shouldCancelPairingArg parts follow a '?', so they are optional
     * query-style arguments, while the three ids and the zone name are path values that every
     * built route supplies.
     */
    override val route: String = "scanning_qr_code_route" +
            "/$placeIdArg={$placeIdArg}" +
            "&$zoneIdArg={$zoneIdArg}" +
            "&$zoneNameArg={$zoneNameArg}" +
            "&$roomIdArg={$roomIdArg}?$parametersArg={$parametersArg}" +
            "?shouldCancelPairingArg={shouldCancelPairingArg}"
    override val destination: String = "scanning_qr_code_destination"

    @Keep
    const val placeIdArg = "placeIdArg"

    @Keep
    const val zoneIdArg = "zoneIdArg"

    @Keep
    const val zoneNameArg = "zoneNameArg"

    @Keep
    const val roomIdArg = "roomIdArg"

    @Keep
    const val parametersArg = "parameters"

    fun buildRoute(
        placeId: Int,
        zoneId: Int,
        roomId: Int,
        zoneName: String,
        parameters: Map<String, String>? = null
    ): String {
        // The zone name is encoded so that '/', '&' or '=' cannot break the route. Navigation
        // decodes it when the argument is read.
        val zoneTitle = Uri.encode(zoneName)
        // A null map and an empty map both give null here, so the parameters segment is left out
        // rather than sent empty.
        val navParameter =
            parameters?.let {
                if (parameters.isNotEmpty()) {
                    NamiNavParameter(
                        params = parameters
                    )
                } else {
                    null
                }
            }
        // Example without parameters: (1, 2, 3, "Living Room") gives
        // scanning_qr_code_route/placeIdArg=1&zoneIdArg=2&zoneNameArg=Living%20Room&roomIdArg=3?shouldCancelPairingArg=false.
        return if (navParameter != null) {
            "scanning_qr_code_route" +
                    "/$placeIdArg=${placeId}" +
                    "&$zoneIdArg=${zoneId}" +
                    "&$zoneNameArg=${zoneTitle}" +
                    "&$roomIdArg=${roomId}" +
                    "?$parametersArg=${navParameter}"
        } else {
            "scanning_qr_code_route" +
                    "/$placeIdArg=${placeId}" +
                    "&$zoneIdArg=${zoneId}" +
                    "&$zoneNameArg=${zoneTitle}" +
                    "&$roomIdArg=${roomId}"
        } + "?shouldCancelPairingArg=false"
    }

    /**
     * The three Int getters throw only when the entry has no arguments bundle; a bundle that lacks
     * the key yields 0 from getInt.
     */
    val NavBackStackEntry.placeId: Int
        get() = arguments?.getInt(placeIdArg) ?: throw Exception("PlaceId is required.")

    val NavBackStackEntry.zoneId: Int
        get() = arguments?.getInt(zoneIdArg) ?: throw Exception("ZoneId is required.")

    val NavBackStackEntry.roomId: Int
        get() = arguments?.getInt(roomIdArg) ?: throw Exception("RoomId is required.")

    /**
     * Throws when either the bundle or the zone name entry is missing.
     */
    val NavBackStackEntry.zoneName: String
        get() = checkNotNull(arguments?.getString(zoneNameArg)) { "zoneName is required" }

    /**
     * Returns null when there is no bundle or no parcelable is stored under the parameters key, so
     * callers must handle the case of no extra parameters.
     */
    val NavBackStackEntry.parameters: Map<String, String>?
        get() = arguments?.getParcelable<NamiNavParameter>(parametersArg)?.params
}
