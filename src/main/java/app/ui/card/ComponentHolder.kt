package app.ui.card

import app.cache3.CacheClearer
import app.cache3.LazyCache

class ComponentHolder<C : CardListBuilder<*, *, *>> : LazyCache<C>(
    cacheClearer = componentRegistry
) {
    /**
     * This registry is separate from BehaviorHolder's, so clearing one holder kind leaves the
     * other's registry alone.
     */
    companion object {
        /** Shared registry for all instances */
        private val componentRegistry = CacheClearer()

        /**
         * Allow for generic caches to be cleared
         * */
        @JvmStatic
        fun clear() {
            componentRegistry.clearAll()
        }
    }
}
