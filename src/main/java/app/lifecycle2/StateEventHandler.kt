/*
 * Routes a Tag event: Navigate passes its route to onSuccess, StartPairing passes its output to
 * onError, and any other Tag is ignored.
 */
package app.lifecycle2

import app.registry.Navigate
import app.registry.StartPairing
import app.registry.Tag

class StateEventHandler(
    private val onSuccess: (Any?) -> Unit,
    private val onError: (Any?) -> Unit,
) {
    fun handle(event: Tag) {
        when (event) {
            is Navigate -> onSuccess(event.route)
            is StartPairing -> onError(event.output)
        }
    }
}
