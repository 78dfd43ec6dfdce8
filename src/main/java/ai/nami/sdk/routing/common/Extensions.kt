/*
 * Helpers reporting whether a back-stack entry is the current destination or is in an active
 * lifecycle state.
 */
package ai.nami.sdk.routing.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
internal fun NavBackStackEntry.isCurrentDestination(navController: NavController): Boolean {
    val current by navController.currentBackStackEntryAsState()
    // Compares destinations rather than entries, and the state read recomposes callers on change;
    // with no current entry the result is true.
    return current?.destination?.let { this.destination == if (current != null) current!!.destination else null }
        ?: true
}

/**
 * Only RESUMED or CREATED count, so STARTED gives false.
 */
internal fun NavBackStackEntry.lifecycleIsActivating(): Boolean =
    (this.lifecycle.currentState == Lifecycle.State.RESUMED
            || this.lifecycle.currentState == Lifecycle.State.CREATED)
