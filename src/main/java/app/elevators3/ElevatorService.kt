package app.elevators3

import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.LockElevatorFloorResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.SyncElevatorFloorResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.UnlockElevatorFloorResponse
import app.webservice.coroutine.CoroutineResponse

/**
 * Interface for the service that provides the elevator and floor information.
 */
interface ElevatorService {
    /**
     * Gets the elevator list and the floor list
     */
    suspend fun getElevatorsAndFloors(customerId: Int) : GetElevatorsAndFloorsResponse

    /**
     * Sync the elevator's state to a floor
     */
    suspend fun syncElevatorFloor(customerId: Int, floorId: Int): CoroutineResponse<SyncElevatorFloorResponse>

    /**
     * Locks the elevator to a floor
     */
    suspend fun lockElevatorFloor(customerId: Int, floorId: Int): CoroutineResponse<LockElevatorFloorResponse>

    /**
     * Unlock the elevator from a floor
     */
    suspend fun unlockElevatorFloor(customerId: Int, floorId: Int): CoroutineResponse<UnlockElevatorFloorResponse>

    /**
     * Returns true if the passed full class name is of a request that can be
     * processed by this request processor.
     */
    fun supportsRequestClass(requestClass: String): Boolean
}
