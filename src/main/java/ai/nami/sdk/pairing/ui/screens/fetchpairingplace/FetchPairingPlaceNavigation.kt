/*
 * Builds and parses the navigation route for the fetch-pairing-place screen. createNavigationRoute
 * fills the ROUTE pattern with a URI-encoded session code and room id, plus an optional parameters
 * segment. The get functions read those arguments back from a NavBackStackEntry. The builder and
 * the getters share the argument-name constants, so renaming one changes both sides.
 */
package ai.nami.sdk.pairing.ui.screens.fetchpairingplace

import ai.nami.sdk.pairing.ui.navigation.NamiNavParameter
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination

import android.net.Uri
import android.util.Log

import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object FetchPairingPlaceNavigation : NamiNavigationDestination {

    @Keep
    const val sessionCodeArg = "sessionCode"

    @Keep
    const val roomUUIDArg = "roomUUID"

    @Keep
    const val parametersArg = "parameters"

    /**
     * The path holds sessionCode and roomUUID joined by '&', followed by two '?'-prefixed segments
     * for parameters and shouldCancelPairingArg.
     */
    private const val ROUTE =
        "fetch_pairing_place_route/$sessionCodeArg={$sessionCodeArg}" +
            "&$roomUUIDArg={$roomUUIDArg}" +
            "?$parametersArg={$parametersArg}" +
            "?shouldCancelPairingArg={shouldCancelPairingArg}"
    private const val DESTINATION = "fetch_pairing_place_destination"

    override val route: String
        get() = ROUTE

    override val destination: String
        get() = DESTINATION

    fun createNavigationRoute(
        sessionCode: String,
        roomId: String,
        parameters: Map<String, String>?
    ): String {

        Log.e(
            "Pairing-SDK",
            "FetchPairingPlaceNavigation createNavigationRoute"
        )

        val sessionCodeValue: String = Uri.encode(sessionCode)
        val roomUUIDValue: String = Uri.encode(roomId)

        // A null or empty map drops the parameters segment, so session code "a b" and room "r1"
        // give
        // fetch_pairing_place_route/sessionCode=a%20b&roomUUID=r1?shouldCancelPairingArg=false.
        return if (parameters.isNullOrEmpty()) {
            "fetch_pairing_place_route" +
                    "/$sessionCodeArg=$sessionCodeValue" +
                    "&$roomUUIDArg=$roomUUIDValue" +
                    "?shouldCancelPairingArg=false"
        } else {
            // A non-empty map is wrapped and inserted through the wrapper's string form.
            val parameterValue = NamiNavParameter(parameters)

            "fetch_pairing_place_route" +
                "/$sessionCodeArg=$sessionCodeValue" +
                "&$roomUUIDArg=$roomUUIDValue" +
                "?$parametersArg=${parameterValue}" +
                "?shouldCancelPairingArg=false"
        }
    }

    fun getSessionCode(backStackEntry: NavBackStackEntry): String {
        // Decodes the stored string and throws when the argument is absent.
        return backStackEntry.arguments?.getString(sessionCodeArg)?.let { Uri.decode(it) }
            ?: throw Exception("session code is required.")
    }

    fun getRoomId(backStackEntry: NavBackStackEntry): String {
        return backStackEntry.arguments?.getString(roomUUIDArg)?.let { Uri.decode(it) }
            ?: throw Exception("Room Id is required.")
    }

    fun getParameters(backStackEntry: NavBackStackEntry): Map<String, String>? {
        // Returns null rather than throwing when no parameters were passed.
        return backStackEntry.arguments?.getParcelable<NamiNavParameter>(parametersArg)?.params
    }
}
