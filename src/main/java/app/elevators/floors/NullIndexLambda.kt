/*
 * A single shared transform that yields null for any floor item.
 */
package app.elevators.floors

import app.elevators.presentable.FloorItemPresentable

object NullIndexLambda : (FloorItemPresentable) -> Nothing? {
    override fun invoke(item: FloorItemPresentable): Nothing? = null
}
