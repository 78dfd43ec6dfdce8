package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Builder for a Boolean navigation argument with a false default.
 */
internal object NavArgBooleanFalseAlt : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        configure(navArgument)
    }

    /**
     * Applies Boolean type and false default to the nav argument.
     */
    fun configure(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        // With a default set, this argument becomes optional and is false when absent.
        navArgument.defaultValue = false
    }
}
