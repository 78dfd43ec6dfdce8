package app.mvvm.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * [delegate]'s sharing, except that while [subscriptionOverride] is on the upstream is kept
 * running (or started) whatever the subscribers do; when it goes off, the delegate's latest
 * command applies again.
 */
class OverridableSharingStarted(private val delegate: SharingStarted) : SharingStarted {
    private val override = MutableStateFlow(false)

    var subscriptionOverride: Boolean
        get() = override.value
        set(value) {
            override.value = value
        }

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        combine(delegate.command(subscriptionCount), override) { command, keepRunning ->
            if (keepRunning) SharingCommand.START else command
        }.distinctUntilChanged()
}
