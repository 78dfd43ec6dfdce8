/*
 * Builds and parses the route to the device-name screen, which carries a zone name, a default
 * device name and a room id. Optional extra parameters and a shouldCancelPairingArg flag follow
 * them. Unlike the other routes here, the path starts with destination itself. The getters use
 * checkNotNull, so a missing value throws IllegalStateException rather than
 * IllegalArgumentException.
 */
package ai.nami.sdk.pairing.ui.screens.devicename

import ai.nami.sdk.pairing.ui.navigation.NamiNavParameter
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object DeviceNameNavigation : NamiNavigationDestination {

    @Keep
    internal const val defaultNameArg = "defaultNameArg"

    @Keep
    internal const val roomIdArg = "roomIdArg"

    @Keep
    internal const val zoneNameArg = "zoneNameArg"

    @Keep
    internal const val parametersArg = "parameters"

    override val destination = "device_name_destination"

    override val route = "${destination}/" +
            "$zoneNameArg={$zoneNameArg}&" +
            "$defaultNameArg={$defaultNameArg}&" +
            "$roomIdArg={$roomIdArg}" +
            "?$parametersArg={${parametersArg}}" +
            "?shouldCancelPairingArg={shouldCancelPairingArg}"


    internal fun createRoute(
        roomId: Int,
        zoneName: String,
        deviceName: String,
        parameters: Map<String, String>?,
    ): String {
        val encodedZoneName = Uri.encode(zoneName)
        val encodedDefaultName = Uri.encode(deviceName)
        // The parameters segment is added only for a non-null, non-empty map, so for a null or
        // empty map the route carries no parameters value.
        return if (parameters != null && parameters.isNotEmpty()) {
            // The map is wrapped in NamiNavParameter and placed into the route through its string
            // form.
            val pathParameter = NamiNavParameter(parameters)
            "$destination/" +
                    "$zoneNameArg=${encodedZoneName}&" +
                    "$defaultNameArg=${encodedDefaultName}&" +
                    "$roomIdArg=${roomId}" +
                    "?$parametersArg=${pathParameter}" +
                    "?shouldCancelPairingArg=false"
        } else {
            "$destination/" +
                    "$zoneNameArg=${encodedZoneName}&" +
                    "$defaultNameArg=${encodedDefaultName}&" +
                    "$roomIdArg=${roomId}" +
                    "?shouldCancelPairingArg=false"
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the exception is thrown only when the entry
     * has no arguments at all.
     */
    internal fun getRoomId(entry: NavBackStackEntry): Int {
        return entry.arguments?.getInt(roomIdArg) ?: throw Exception("RoomId is required.")
    }

    internal fun getDefaultName(entry: NavBackStackEntry): String {
        return checkNotNull(entry.arguments?.getString(defaultNameArg)) {
            "defaultName is required"
        }
    }

    internal fun getZoneName(entry: NavBackStackEntry): String {
        return checkNotNull(entry.arguments?.getString(zoneNameArg)) {
            "zoneName is required"
        }
    }
}
