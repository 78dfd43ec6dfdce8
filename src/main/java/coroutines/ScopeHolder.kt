/*
 * Owns one coroutine scope on the given dispatcher; cancel() cancels it and its launched
 * coroutines.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeHolder(dispatcher: CoroutineDispatcher) {
    val scope = CoroutineScope(dispatcher)

    fun cancel() {
        scope.cancel()
    }
}
