package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.routing.common.NamiNavParameterType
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
        navArgument.type = NamiNavParameterType()
        // Nullable, so navigating with a null value for this argument is accepted.
        navArgument.nullable = true
    }
}
