/*
 * Describes the floors screen: the elevator shown, whether it is loading, and whether floor items
 * accept interaction, which defaults to true.
 */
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
         * Builds the initial state, with loading set to true and an elevator that has zero ids, an
         * empty name, no floors, no polling and zeroed resources.
         */
        fun createDefault(): FloorsUiState {
            val baseElevator = ElevatorItemPresentable(
                status = 3,
                customerId = 0,
                deviceId = 0,
                deviceName = "",
                floors = emptyList(),
                isPolling = false,
                resourcesCollection = ActionStyle(
                    icon = 0,
                    iconHd = 0,
                    color = 0,
                    str = "",
                ),
            )
            // The interaction flag is not passed here, so it keeps its default of true.
            return FloorsUiState(
                elevator = baseElevator,
                loading = true,
            )
        }
    }
}
