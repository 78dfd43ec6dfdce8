/*
 * Draws one lazy-grid cell the same way as FloorGridItemContent, but builds a FloorSelectHandler
 * and declares invoke as an operator.
 */
package app.elevators.floors

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.elevators.presentable.FloorItemPresentable

class FloorGridItemContentAlt(
    private val floors: List<FloorItemPresentable>,
    private val state: FloorsUiState,
    private val onFloorSelect: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val floor = floors[index]
        val canInteract = state.canInteractWithFloors
        // Reuses the handler across recompositions until the callback or the floor at this index
        // changes.
        val onSelect = remember(onFloorSelect, floor) {
            FloorSelectHandler(onFloorSelect = onFloorSelect, floor = floor)
        }
        FloorItem(
            floor = floor,
            canInteract = canInteract,
            onFloorClick = onSelect,
        )
    }
}
