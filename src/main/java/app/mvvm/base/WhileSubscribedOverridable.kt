/*
 * Wraps another SharingStarted strategy; while subscriptionOverride is true, START is emitted
 * whenever there is at least one subscriber and STOP when there are none.
 */
package app.mvvm.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.transformLatest

class WhileSubscribedOverridable(private val sharingStarted: SharingStarted) : SharingStarted {

    // When set, sharing follows the subscriber count directly instead of the wrapped strategy.
    var subscriptionOverride: Boolean = false

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = subscriptionCount
        .transformLatest {
            if (subscriptionOverride) {
                if (it > 0) emit(SharingCommand.START) else emit(SharingCommand.STOP)
            } else {
                sharingStarted.command(subscriptionCount).collect {
                    emit(it)
                }
            }
        }
        .dropWhile { it != SharingCommand.START }
        .distinctUntilChanged()
}
