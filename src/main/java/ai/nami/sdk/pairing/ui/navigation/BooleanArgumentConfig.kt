/*
 * Sets a navigation argument to the Boolean type with a default of false; invoke forwards to
 * configure, so the object itself serves as the builder function.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BooleanArgumentConfig : (NavArgumentBuilder) -> Unit {

    fun configure(navArgument: NavArgumentBuilder): Unit {
        navArgument.type = NavType.BoolType
        navArgument.defaultValue = false
    }

    override fun invoke(p1: NavArgumentBuilder) {
        configure(p1)
    }
}
