/*
 * Marks a navigation argument as a non-nullable NavType.StringType; invoke forwards to configure
 * so the object works as a NavArgumentBuilder lambda.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Configures a non-nullable navigation argument of type [NavType.StringType]. */
internal object NonNullStringArgConfigB : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) = configure(navArgument)

    fun configure(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
    }
}
