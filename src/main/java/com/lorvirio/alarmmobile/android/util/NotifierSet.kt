package com.lorvirio.alarmmobile.android.util

import java.util.HashSet

/**
 * Simple wrapper for a HashSet that will inform a change listener when the state of the set changes between empty and
 * non-empty. Will not inform the listener for changes from non-empty to non-empty.
 *
 * @param listener Recipient of set state change events.
 * @param tag Tag attached to set state change events for identification purposes.
 */
class NotifierSet<T>(private val listener: OnSetStateChangedListener?, private val tag: Int) {

    val wrappedSet: Set<T> get() = itemSet
    private val itemSet = HashSet<T>()

    /**
     * @return Whether or not the set is empty.
     */
    val isEmpty: Boolean get() {
        return itemSet.isEmpty()
    }

    /**
     * Add an item to the set. Will notify listener if set goes from empty to non-empty.
     *
     * @param item Item to add to the set.
     * @return Indicating if item was added to the set ([HashSet.add])
     */
    fun add(item: T): Boolean {
        val wasEmpty = isEmpty
        val result = itemSet.add(item)
        if (wasEmpty && !isEmpty) {
            listener?.onSetChangedToNonEmpty(tag)
        }
        return result
    }

    /**
     * Remove an item from the set. Will notify listener if set goes from non-empty to empty.
     *
     * @param item Item to remove from the set.
     * @return Whether or not the set contained the item ([HashSet.remove])
     */
    fun remove(item: T): Boolean {
        val wasNotEmpty = !isEmpty
        val result = itemSet.remove(item)
        if (wasNotEmpty && isEmpty) {
            listener?.onSetChangedToEmpty(tag)
        }
        return result
    }

    /**
     * Remove all items from the set without notifying the listener.
     */
    fun clear() {
        itemSet.clear()
    }

    /**
     * Remove all items from the set. Will notify listener if set goes from non-empty to empty.
     */
    fun clearWithListener() {
        val wasNotEmpty = !isEmpty
        itemSet.clear()
        if (wasNotEmpty) {
            listener?.onSetChangedToEmpty(tag)
        }
    }

    fun contains(item: T): Boolean {
        return itemSet.contains(item)
    }

    fun size(): Int {
        return itemSet.size
    }

    interface OnSetStateChangedListener {
        fun onSetChangedToEmpty(tag: Int)
        fun onSetChangedToNonEmpty(tag: Int)
    }
}
