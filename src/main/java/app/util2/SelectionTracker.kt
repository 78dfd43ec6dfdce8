/*
 * Keeps a set of selected items. It tells an optional listener, with the tracker's tag, when the
 * selection starts, grows from one item to two, falls from two to one, or ends.
 */
package app.util2

class SelectionTracker<T> internal constructor(
    private val listener: SelectionListener?,
    private val tag: Int
) {
    private val items = HashSet<T>()

    fun add(item: T): Boolean {
        // Detect first item selection
        val selectionStarted = items.isEmpty()
        // Detects single -> pair selection
        val multipleOptionsAvailable = items.size == 1

        // Adding an item already in the set returns false and leaves the size unchanged. For
        // example, re-adding the only item keeps the size at 1, so no pair event fires.
        val added = items.add(item)

        // Going from a single item to two items notifies a pair selection
        if (multipleOptionsAvailable && items.size == 2) {
            listener?.onPairSelected(tag)
        }

        if (selectionStarted && items.isNotEmpty()) {
            listener?.onSelectionStarted(tag)
        }

        return added
    }

    /**
     * No callback fires here, unlike clearAndNotify.
     */
    fun clear() {
        items.clear()
    }

    fun clearAndNotify() {
        val hadItems = items.isNotEmpty()
        items.clear()
        if (hadItems) {
            listener?.onSelectionEnded(tag)
        }
    }

    fun contains(item: T): Boolean = items.contains(item)

    val isEmpty get() = items.isEmpty()

    fun remove(item: T): Boolean {
        // Detect last item being removed
        val selectionEnded = items.isNotEmpty()
        val multipleOptionsAvailable = items.size == 2
        val removed = items.remove(item)

        val singleRemaining = items.size == 1

        // onSelectionEnded fires only when this call emptied a non-empty set. Removing an absent
        // item fires nothing.
        if (selectionEnded && items.isEmpty()) {
            listener?.onSelectionEnded(tag)
        }
        // Only a change from two items to one notifies. Going from three to two does not.
        if (multipleOptionsAvailable && singleRemaining) {
            listener?.onSingleRemaining(tag)
        }

        return removed
    }

    @get:JvmName("size")
    val size get() = items.size

    /**
     * This returns the backing set itself, so it shows later changes.
     */
    fun getItems(): Set<T> = items

    interface SelectionListener {

        fun onSelectionStarted(tag: Int)

        fun onSingleRemaining(tag: Int)

        fun onSelectionEnded(tag: Int)

        fun onPairSelected(tag: Int)
    }
}
