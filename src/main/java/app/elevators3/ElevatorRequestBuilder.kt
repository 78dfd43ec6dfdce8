/*
 * Wraps customer and device ids into the four elevator request objects that ElevatorServiceImpl
 * sends, each by a plain constructor call with no checks on the ids.
 */
package app.elevators3

import app.elevators.requests.GetElevatorsAndFloorsRequest
import app.elevators.requests.LockElevatorFloorRequest
import app.elevators.requests.SyncElevatorFloorRequest
import app.elevators.requests.UnlockElevatorFloorRequest

class ElevatorRequestBuilder {
    fun buildGetElevatorsRequest(customerId: Int): GetElevatorsAndFloorsRequest {
        return GetElevatorsAndFloorsRequest(customerId)
    }

    /**
     * ElevatorServiceImpl passes its floorId into this deviceId parameter, as it does for the lock
     * and unlock builders.
     */
    fun buildSyncRequest(customerId: Int, deviceId: Int): SyncElevatorFloorRequest {
        return SyncElevatorFloorRequest(customerId, deviceId)
    }

    fun buildLockRequest(customerId: Int, deviceId: Int): LockElevatorFloorRequest {
        return LockElevatorFloorRequest(customerId, deviceId)
    }

    fun buildUnlockRequest(customerId: Int, deviceId: Int): UnlockElevatorFloorRequest {
        return UnlockElevatorFloorRequest(customerId, deviceId)
    }
}
