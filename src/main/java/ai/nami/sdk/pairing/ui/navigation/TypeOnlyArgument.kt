/*
 * Sets only the string type and leaves nullability and the default to the builder.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val TypeOnlyArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}
