/*
 * Contract for one optional UiState that can be read, replaced or cleared.
 */
package app.intercom3

import app.intercom.model2.UiState

interface StateCache {
    fun getState(): UiState?
    fun setState(state: UiState)
    fun clear()
}
