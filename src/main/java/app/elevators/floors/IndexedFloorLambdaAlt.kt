/*
 * Maps an index to a value by applying transform to the item stored at that position; out-of-range
 * indexes throw.
 */
package app.elevators.floors

import app.elevators.presentable.FloorItemPresentable

class IndexedFloorLambdaAlt(
    private val transform: (FloorItemPresentable) -> Any?,
    private val items: List<FloorItemPresentable>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
