/*
 * Sends elevator requests through the serviceCaller inherited from BaseController, building each
 * one with the injected ElevatorRequestBuilder. Fetching elevators and floors uses sendMwsRequest
 * and returns the response type directly. Sync, lock and unlock use sendMwsRequestWithResult and
 * return the response wrapped in CoroutineResponse. canHandle and supportsRequestClass share one
 * check: whether a class name is among the four request types.
 */
package app.elevators3

import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.LockElevatorFloorResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.SyncElevatorFloorResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.UnlockElevatorFloorResponse
import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.elevators.requests.GetElevatorsAndFloorsRequest
import app.elevators.requests.LockElevatorFloorRequest
import app.elevators.requests.SyncElevatorFloorRequest
import app.elevators.requests.UnlockElevatorFloorRequest
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse

/**
 * Implementation of [ElevatorService].
 */
class ElevatorServiceImpl(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    alarmListener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: ElevatorRequestBuilder,
) : BaseController(appNetworkInterface, requestProcessor, alarmListener), ElevatorService {

    override suspend fun getElevatorsAndFloors(customerId: Int): GetElevatorsAndFloorsResponse {
        return serviceCaller.sendMwsRequest(requestBuilder.buildGetElevatorsRequest(customerId))
    }

    override suspend fun syncElevatorFloor(
        customerId: Int,
        floorId: Int
    ): CoroutineResponse<SyncElevatorFloorResponse> {
        // The caller's floorId is passed as the builder's deviceId argument, so the request
        // carries it under that name.
        return serviceCaller.sendMwsRequestWithResult(requestBuilder.buildSyncRequest(customerId, floorId))
    }

    override suspend fun lockElevatorFloor(
        customerId: Int,
        floorId: Int
    ): CoroutineResponse<LockElevatorFloorResponse> {
        return serviceCaller.sendMwsRequestWithResult(requestBuilder.buildLockRequest(customerId, floorId))
    }

    override suspend fun unlockElevatorFloor(
        customerId: Int,
        floorId: Int
    ): CoroutineResponse<UnlockElevatorFloorResponse> {
        return serviceCaller.sendMwsRequestWithResult(requestBuilder.buildUnlockRequest(customerId, floorId))
    }

    /**
     * BaseController's canHandle gives the same answer as supportsRequestClass, so both routes
     * accept exactly the same request classes.
     */
    override fun canHandle(className: String): Boolean = supportsRequestClass(className)

    /**
     * Matches by exact string equality against canonical names. For example
     * "app.elevators.requests.LockElevatorFloorRequest" returns true, while the simple name
     * "LockElevatorFloorRequest" or the name of any other class returns false.
     */
    override fun supportsRequestClass(requestClass: String): Boolean {
        return listOf(
            GetElevatorsAndFloorsRequest::class.java.canonicalName,
            SyncElevatorFloorRequest::class.java.canonicalName,
            LockElevatorFloorRequest::class.java.canonicalName,
            UnlockElevatorFloorRequest::class.java.canonicalName
        ).contains(requestClass)
    }
}
