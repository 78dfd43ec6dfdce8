/*
 * Maps a lazy list index to a key by applying keySelector to the item at that index.
 */
package app.cars.ui

internal class LazyKeyMapper(
    private val keySelector: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        val key = items[p1]
        return keySelector(key)
    }

}
