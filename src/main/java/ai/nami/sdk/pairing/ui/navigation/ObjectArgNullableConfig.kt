package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder

/** Configures a nullable navigation argument of type [ObjectNavType]. */
internal object ObjectArgNullableConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) = configure(navArgument)

    fun configure(navArgument: NavArgumentBuilder) {
        navArgument.type = ObjectNavType()
        // Nullable, so the destination has to handle a null value here.
        navArgument.nullable = true
    }
}
