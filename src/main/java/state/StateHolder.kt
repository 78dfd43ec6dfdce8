/*
 * Holds one value in a MutableStateFlow, exposes it read-only through StateProvider, and changes
 * it only through update.
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StateHolder<T>(initialState: T) : StateProvider<T> {

    private val mutableState = MutableStateFlow(initialState)

    override val state: StateFlow<T> = mutableState.asStateFlow()

    /**
     * MutableStateFlow.update retries when the value changes concurrently, so block may run more
     * than once and should have no side effects.
     */
    fun update(block: (T) -> T) {
        mutableState.update { block(it) }
    }
}
