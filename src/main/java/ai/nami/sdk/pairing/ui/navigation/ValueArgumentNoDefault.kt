/*
 * Sets only the String type on a navigation argument, leaving nullability and the default
 * untouched; invoke forwards to configure.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ValueArgumentNoDefault : (NavArgumentBuilder) -> Unit {
    fun configure(it: NavArgumentBuilder) {
        it.type = NavType.StringType
    }

    override fun invoke(p1: NavArgumentBuilder) {
        configure(p1)
    }
}
