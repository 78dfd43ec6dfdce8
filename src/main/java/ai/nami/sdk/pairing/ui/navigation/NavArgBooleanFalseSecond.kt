package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Builder for a Boolean navigation argument with a false default.
 */
internal object NavArgBooleanFalseSecond : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        configure(navArgument)
    }

    /**
     * Applies Boolean type and false default to the nav argument.
     */
    fun configure(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        // A default makes this argument optional; a route without it yields false.
        navArgument.defaultValue = false
    }
}
