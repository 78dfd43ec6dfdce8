package metadata.model

import app.functional.adapters.Checkable
import app.threading.guard.CacheFactory

/**
 * [LazyList] that is always not empty.
 */
class NonEmptyLazyList(storageManager: CacheFactory, compute: () -> List<Checkable>) :
    LazyList(storageManager, compute) {

    /**
     * Answers false without calling compute, so checking emptiness never forces the list.
     */
    override fun isEmpty(): Boolean = false
}
