package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Configures boolean navigation arguments with a false default. */
internal object BooleanArgConfigB : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        // The false default lets routes omit this argument entirely.
        navArgument.defaultValue = false
    }
}
