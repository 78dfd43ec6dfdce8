package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Builder for a Boolean navigation argument with a false default.
 */
internal object NavArgBooleanFalse : (NavArgumentBuilder) -> Unit {
    /**
     * Lets this object be passed directly wherever a navArgument block is expected.
     */
    override fun invoke(navArgument: NavArgumentBuilder) {
        configure(navArgument)
    }

    /**
     * Applies Boolean type and false default to the nav argument.
     */
    fun configure(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        // With a default set, a route that leaves this argument out reads it as false.
        navArgument.defaultValue = false
    }
}
