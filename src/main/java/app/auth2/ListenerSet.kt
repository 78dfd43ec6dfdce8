/*
 * Keeps a deduplicated, thread-safe group of listeners that subclasses iterate through the
 * protected items view.
 */
package app.auth2

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

open class ListenerSet<T> {
    /**
     * Backed by ConcurrentHashMap, so iterating while another thread adds or removes does not
     * throw ConcurrentModificationException, and a null listener is rejected by the map.
     */
    private val listeners: MutableSet<T> = Collections.newSetFromMap(ConcurrentHashMap())

    protected val items: Set<T>
        protected get() = listeners

    open fun add(listener: T) {
        listeners.add(listener)
    }

    open fun remove(listener: T) {
        listeners.filter { it == listener }.forEach { listeners.remove(listener) }
    }
}
