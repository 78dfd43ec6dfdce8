package com.lorvirio.alarmmobile.feature.elevators.ui.floors

/**
 * One-off events the floors screen handles: show a floor's actions, or confirm locking or
 * unlocking it.
 */
sealed class ElevatorFloorsUiEvent(val floorId: Int) {
    class ShowFloorActions(floorId: Int) : ElevatorFloorsUiEvent(floorId)

    class LockFloor(floorId: Int) : ElevatorFloorsUiEvent(floorId)

    class UnlockFloor(floorId: Int) : ElevatorFloorsUiEvent(floorId)
}
