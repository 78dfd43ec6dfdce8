/*
 * Append-only list that keeps at most maxSize of the newest items. A null maxSize means no limit.
 */
package app.ble

class BoundedList<T>(private val maxSize: Int? = null) {
    val items = ArrayList<T>()

    fun add(item: T) {
        items.add(item)
        if (maxSize != null && items.size > maxSize) {
            items.removeAt(0)
        }
    }

    fun size(): Int = items.size
}
