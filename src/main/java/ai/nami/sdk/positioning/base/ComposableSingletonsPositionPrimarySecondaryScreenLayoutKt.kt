/*
 * Holds one empty composable lambda in an object, a shared no-op slot that renders nothing.
 */
package ai.nami.sdk.positioning.base

import androidx.compose.runtime.Composable

object `ComposableSingletons$PositionPrimarySecondaryScreenLayoutKt` {
    internal val `lambda$-253793934`: @Composable() () -> Unit = {
    }
}
