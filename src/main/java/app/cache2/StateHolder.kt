/*
 * Lazy cache whose backing CacheClearer is shared by every StateHolder, so reset clears that
 * shared store for all holders.
 */
package app.cache2

import app.cache3.CacheClearer
import app.cache3.LazyCache

class StateHolder<T : BoundedCache<*>> : LazyCache<T>(DEFAULT_STORE) {

    companion object {
        private val DEFAULT_STORE = CacheClearer()

        fun reset() {
            DEFAULT_STORE.clearAll()
        }
    }
}
