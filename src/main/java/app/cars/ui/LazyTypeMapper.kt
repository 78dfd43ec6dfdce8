/*
 * Maps a lazy list index to a content type by applying the selector to that item.
 */
package app.cars.ui

internal class LazyTypeMapper(
    private val keySelector: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(i: Int): Any? {
        val key = items[i]
        return keySelector(key)
    }

}
