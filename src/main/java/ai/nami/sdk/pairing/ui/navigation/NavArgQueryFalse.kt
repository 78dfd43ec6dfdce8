package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Builder for a non-nullable navigation argument.
 */
internal object NavArgQueryFalse : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        configure(navArgument)
    }

    /**
     * Applies the nav type and marks the nav argument as non-nullable.
     */
    fun configure(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        // No default is set, so this argument must be supplied and may not be null.
        navArgument.nullable = false
    }
}
