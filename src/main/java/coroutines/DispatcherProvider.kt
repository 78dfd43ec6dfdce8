/*
 * Hides which coroutine dispatcher callers receive behind one read-only property.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val dispatcher: CoroutineDispatcher
}
