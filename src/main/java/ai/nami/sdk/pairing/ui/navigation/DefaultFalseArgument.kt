/*
 * Configures a navigation argument as a Boolean that reads as false when the route leaves it out.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object DefaultFalseArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.apply {
            type = NavType.BoolType
            defaultValue = false
        }
    }
}
