/*
 * Converts a position into a value by running transform on items[index]; a position outside the
 * list throws.
 */
package app.elevators.floors

import app.elevators.presentable.FloorItemPresentable

class IndexedItemLambda(
    private val transform: (FloorItemPresentable) -> Any?,
    private val items: List<FloorItemPresentable>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
