/*
 * Marks a route as pairing-cancelling by adding a shouldCancelPairingArg=true query parameter, and
 * reads that flag back from a back stack entry's arguments.
 */
package ai.nami.sdk.pairing.ui.navigation

import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry
import routing.UriUtils

@Keep
internal object NamiNavigationBuilder {

    @Keep const val shouldCancelPairingArg = "shouldCancelPairingArg"

    fun isShouldCancelPairing (entry: NavBackStackEntry) : Boolean {
        // Missing arguments or a missing key both give false.
        return entry.arguments?.getBoolean(shouldCancelPairingArg) ?: false
    }

    fun buildCancelableRoute(route: String) : String {
        val uri = Uri.parse(route)
        return UriUtils.withQueryParameter(uri, shouldCancelPairingArg, "true").toString()
    }
}
