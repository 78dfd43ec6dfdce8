/*
 * Same setup as NotNullableArgument: a string navigation argument that may not be null.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NotNullableArgumentCopy: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
