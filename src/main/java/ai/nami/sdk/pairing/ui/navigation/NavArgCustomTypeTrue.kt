package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder

/**
 * Builder for a nullable navigation argument with a custom nav type.
 */
internal object NavArgCustomTypeTrue : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        configure(navArgument)
    }

    /**
     * Applies the custom nav type and marks the nav argument as nullable.
     */
    fun configure(navArgument: NavArgumentBuilder) {
        navArgument.type = CustomNavType()
        // Nullable, so navigating with a null value for this argument is accepted.
        navArgument.nullable = true
    }
}
