/*
 * Wraps a floor callback so that any item passed in is ignored and the captured floor's deviceId
 * is reported.
 */
package app.elevators.floors

import app.elevators.presentable.FloorItemPresentable

internal class FloorSelectHandler(
    private val onFloorSelect: (Int) -> Unit,
    private val floor: FloorItemPresentable,
) : (FloorItemPresentable) -> Unit {
    override fun invoke(item: FloorItemPresentable) {
        onFloorSelect.invoke(floor.deviceId)
    }
}
