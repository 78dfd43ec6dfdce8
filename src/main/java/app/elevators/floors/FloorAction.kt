package app.elevators.floors

/**
 * What the floor action sheet asks for one floor, by its device id.
 */
sealed class FloorAction(val floorId: Int) {
    class Lock(floorId: Int) : FloorAction(floorId)

    class Unlock(floorId: Int) : FloorAction(floorId)

    class ResumeSchedule(floorId: Int) : FloorAction(floorId)
}
