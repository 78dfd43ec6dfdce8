package app.ui.card

import app.cache3.CacheClearer
import app.cache3.LazyCache

/**
 * Generic usage holder for cache clearing
 * */
class BehaviorHolder<F : CardFactory<*, *>> : LazyCache<F>(
    cacheClearer = registry
) {
    /**
     * Every BehaviorHolder instance shares one registry, so clear() acts on all of them together.
     */
    companion object {
        /** Shared registry for all instances */
        private val registry = CacheClearer()

        /**
         * Allow for generic caches to be cleared
         * */
        @JvmStatic
        fun clear() {
            registry.clearAll()
        }
    }
}
