/*
 * Marks a route with a cancel-pairing query flag and reads that flag back from a back-stack
 * entry's arguments.
 */
package ai.nami.sdk.routing.pairing.navigation

import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

@Keep
object NamiNavigationBuilder {
    @Keep
    const val shouldCancelPairingArg = "shouldCancelPairingArg"

    /**
     * For example "pair/scan" becomes "pair/scan?shouldCancelPairingArg=true".
     */
    fun buildCancelableRoute(route: String): String {
        return Uri.parse(route).addUriParameter(shouldCancelPairingArg, true.toString()).toString()
    }

    /**
     * False when the entry has no arguments bundle; Bundle.getBoolean also gives false for a
     * missing key.
     */
    fun isShouldCancelPairing(entry: NavBackStackEntry) =
        entry.arguments?.getBoolean(shouldCancelPairingArg) ?: false
}
