/*
 * Contract for a navigation target exposing its route and destination strings.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.annotation.Keep

@Keep
interface NamiNavigationDestination {
    val route: String

    val destination: String
}
