/*
 * Configures a navigation argument as a non-nullable string, applied by invoking this object on a
 * builder.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object NonNullFlagArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.apply {
            type = NavType.StringType
            nullable = false
        }
    }
}
