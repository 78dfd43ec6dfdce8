/*
 * Gives read-only access to a StateFlow of state T; StateHolder implements it.
 */
package state

import kotlinx.coroutines.flow.StateFlow

interface StateProvider<T> {

    val state: StateFlow<T>
}
