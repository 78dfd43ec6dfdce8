/*
 * A single shared item transform that returns null for every floor.
 */
package app.elevators.floors

import app.elevators.presentable.FloorItemPresentable

object NullFloorLambda : (FloorItemPresentable) -> Nothing? {
    override fun invoke(item: FloorItemPresentable): Nothing? = null
}
