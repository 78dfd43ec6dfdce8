/*
 * A mutable set whose element operations are delegated to a CallEvent, with its keys serving as
 * the elements. The bulk operations first check that the backing store is mutable, then run the
 * default AbstractMutableSet loops over add, remove and iterator. build() seals the backing store
 * and returns either this same instance or one shared empty set.
 */
package app.collections2

import java.io.Serializable

class SetBuilder<E> internal constructor(
    private val backing: CallEvent<E, *>
) : AbstractMutableSet<E>(), Serializable {

    constructor() : this(CallEvent<E, E>())

    constructor(initialCapacity: Int) : this(CallEvent<E, E>(initialCapacity))

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keysIterator()
    }

    override fun add(element: E): Boolean {
        // add reports true only when addKey returns a non-negative value.
        return backing.addKey(element) >= 0
    }

    override fun remove(element: E): Boolean {
        return backing.removeKey(element)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // The check runs before super's per-element loop, so a sealed builder fails here even when
        // the argument collection is empty.
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    /**
     * Builds and returns the resulting set as a read-only view if its size is greater than 0, or returns the empty set otherwise.
     */
    fun build(): Set<E> {
        backing.seal()
        return if (size > 0) this else EMPTY
    }

    private companion object {
        /**
         * Backed by CallEvent.currentHistoryEvents, this single instance is returned by every
         * build() call on an empty builder.
         */
        private val EMPTY: SetBuilder<Nothing> = SetBuilder(CallEvent.currentHistoryEvents)
    }
}
