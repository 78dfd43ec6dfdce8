/*
 * Immutable UI state: the elevator rows shown and whether refreshing.
 */
package elevators.state

import app.elevators.presentable.ElevatorItemPresentable

data class ElevatorsUiState(
  val elevators: List<ElevatorItemPresentable>,
  val isRefreshing: Boolean,
)
