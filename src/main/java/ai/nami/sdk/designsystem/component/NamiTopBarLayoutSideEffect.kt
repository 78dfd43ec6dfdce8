/*
 * Wraps a clone of the scope's container object in an f0 and delivers it. While start or end is
 * still null, both states receive that same instance. Once both are set, each later copy goes to
 * the channel through trySend, which returns without suspending.
 */
package ai.nami.sdk.designsystem.component

import androidx.compose.runtime.MutableState

import androidx.constraintlayout.compose.RawConstraintSet as f0
import androidx.constraintlayout.compose.ConstraintLayoutScope as o_2

import kotlinx.coroutines.channels.Channel

class NamiTopBarLayoutSideEffect(
    private val scope: o_2,
    private val start: MutableState<f0?>,
    private val end: MutableState<f0?>,
    private val channel: Channel<f0>,
) : () -> Unit {
    override fun invoke() {
        val localConstraintSet = f0(scope.containerObject.clone())
        // Once both states hold a constraint set, later updates go through the channel.
        if (start.value != null && end.value != null) {
            channel.trySend(localConstraintSet)
        } else {
            start.value = localConstraintSet
            end.value = start.value
        }
    }
}
