/*
 * Renders one lazy-grid cell by looking up the floor at the given index, reading the shared
 * interaction flag from the UI state, and handing FloorItem a remembered click adapter.
 */
package app.elevators.floors

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.elevators.presentable.FloorItemPresentable

class FloorGridItemContent(
    private val floors: List<FloorItemPresentable>,
    private val state: FloorsUiState,
    private val onFloorClick: (Int) -> Unit,
) {
    @Composable
    fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The index must lie within floors, or the list lookup throws IndexOutOfBoundsException.
        val floor = floors[index]
        val canInteract = state.canInteractWithFloors
        // Keyed on the callback and the floor, so the same handler is reused across recompositions
        // until either key changes.
        val onClick = remember(onFloorClick, floor) {
            FloorClickHandler(onFloorClick = onFloorClick, floor = floor)
        }
        FloorItem(
            floor = floor,
            canInteract = canInteract,
            onFloorClick = onClick,
        )
    }
}
