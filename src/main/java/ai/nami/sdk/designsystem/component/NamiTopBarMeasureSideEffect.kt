/*
 * NamiTopBarContent registers this through SideEffect, so it runs after every executed composition
 * pass. Each run clones the scope's container object into an f0. The first run stores that one
 * instance in both start and end, and later runs offer each copy to the channel with trySend.
 */
package ai.nami.sdk.designsystem.component

import androidx.compose.runtime.MutableState

import androidx.constraintlayout.compose.RawConstraintSet as f0
import androidx.constraintlayout.compose.ConstraintLayoutScope as o_2

import kotlinx.coroutines.channels.Channel

class NamiTopBarMeasureSideEffect(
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
