/*
 * Holds one process-wide UiState; getState returns null until setState runs and again after clear,
 * which logs first.
 */
package app.intercom3

import app.intercom.model2.UiState
import app.util4.Logger2

object StateCacheImpl : StateCache {

    private var state: UiState? = null

    override fun getState(): UiState? = state

    override fun setState(state: UiState) {
        this.state = state
    }

    override fun clear() {
        Logger2.logDebugPii("Clearing VimdIntercomCacheImpl")
        this.state = null
    }
}
