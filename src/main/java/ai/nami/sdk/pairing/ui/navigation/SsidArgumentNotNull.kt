/*
 * Configures a navigation argument as a String with nullable set to false; invoke calls configure
 * so the object fits where a builder function is expected.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object SsidArgumentNotNull : (NavArgumentBuilder) -> Unit{
    fun configure(it: NavArgumentBuilder) {
        it.type = NavType.StringType
        it.nullable = false
    }

    override fun invoke(p1: NavArgumentBuilder) {
        configure(p1)
    }
}
