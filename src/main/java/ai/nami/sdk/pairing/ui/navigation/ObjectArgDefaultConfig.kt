/*
 * Gives a navigation argument a new NamiNavParameterType instance on each call and allows null;
 * invoke forwards to configure for use as a builder lambda.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.routing.common.NamiNavParameterType
import androidx.navigation.NavArgumentBuilder

/** Configures a nullable navigation argument of type [NamiNavParameterType]. */
internal object ObjectArgDefaultConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) = configure(navArgument)

    fun configure(navArgument: NavArgumentBuilder) {
        navArgument.type = NamiNavParameterType()
        navArgument.nullable = true
    }
}
