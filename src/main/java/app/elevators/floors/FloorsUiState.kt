package app.elevators.floors

import app.cache2.ActionStyle
import app.elevators.presentable.ElevatorItemPresentable

data class FloorsUiState(
    val elevator: ElevatorItemPresentable,
    val loading: Boolean,
    val canInteractWithFloors: Boolean = true,
) {
    companion object {
        /**
         * Builds a blank elevator with zero resource ids and empty text, and loading set to true.
         */
        fun createDefault(): FloorsUiState {
            val baseElevator = ElevatorItemPresentable(
                id = 3,
                deviceId = 0,
                ordinal = 0,
                name = "",
                actions = emptyList(),
                canRefreshState = false,
                actionStyle = ActionStyle(
                    iconRes = 0,
                    refreshIconRes = 0,
                    labelRes = 0,
                    contentDescription = "",
                ),
            )
            // canInteractWithFloors is omitted, so it keeps its default of true even while
            // loading.
            return FloorsUiState(
                elevator = baseElevator,
                loading = true,
            )
        }
    }
}
