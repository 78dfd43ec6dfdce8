/*
 * Holds one empty composable lambda in an object, a shared no-op slot that draws nothing.
 */
package ai.nami.sdk.positioning.base

import androidx.compose.runtime.Composable

object `ComposableSingletons$PositionTwoButtonScreenLayoutKt` {
    internal val `lambda$-1898333563`: @Composable() () -> Unit = {
    }
}
