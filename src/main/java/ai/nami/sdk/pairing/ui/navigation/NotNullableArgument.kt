/*
 * Argument setup that declares a string navigation argument which may not be null.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NotNullableArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
