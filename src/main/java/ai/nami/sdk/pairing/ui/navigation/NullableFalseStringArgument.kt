/*
 * Declares a string navigation argument with nullable set to false and no default value.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NullableFalseStringArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
