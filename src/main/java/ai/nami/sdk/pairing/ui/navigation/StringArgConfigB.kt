/*
 * Sets only the argument type to NavType.StringType, leaving nullability and default value as the
 * builder already has them.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Configures a navigation argument of type [NavType.StringType]. */
internal object StringArgConfigB : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) = configure(navArgument)

    fun configure(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
