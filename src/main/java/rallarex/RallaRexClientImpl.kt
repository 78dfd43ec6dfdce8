/*
 * A controller that serves elevator and access reader calls by passing each one unchanged to the
 * injected elevatorsClient or accessControlClient. Its BaseController base receives the session,
 * request client and dispatcher. For request routing, canHandle accepts a request class if either
 * delegate supports it. supportsRequestClass simply forwards to canHandle, so the two always
 * return the same answer.
 */
package rallarex

import app.accesscontrol.api.AccessReaderApi
import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.elevators3.ElevatorService
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.BuzzOpenReaderResponse
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.OpenCloseReaderResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.LockElevatorFloorResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.SyncElevatorFloorResponse
import com.lorvirio.alarmmobile.model.elevators.webservices.response.UnlockElevatorFloorResponse

/**
 * Every elevator call goes to elevatorsClient and every reader call goes to accessControlClient;
 * this class adds no state of its own.
 */
class RallaRexClientImpl(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    alarmListener: ViewCallbacks.ViewDispatcher,
    private val elevatorsClient: ElevatorService,
    private val accessControlClient: AccessReaderApi
) : BaseController(appNetworkInterface, requestProcessor, alarmListener)
, RallaRexClient
, ElevatorService
, AccessReaderApi
{


// ----- ElevatorService Interface ---------------------------------------------------------------

    override suspend fun getElevatorsAndFloors(
        customerId: Int
    ): GetElevatorsAndFloorsResponse =
        elevatorsClient.getElevatorsAndFloors(customerId)



// ----- AccessReaderApi and ElevatorService Interfaces ------------------------------------------

    override suspend fun openBuzzReader(customerId: Int, deviceId: Int):
        CoroutineResponse<BuzzOpenReaderResponse> =
        accessControlClient.openBuzzReader(customerId, deviceId)


    // The customer and floor ids go to the elevator service unchanged, and its response comes back
    // as is.
    override suspend fun syncElevatorFloor(
        customerId: Int,
        floorId: Int
    ): CoroutineResponse<SyncElevatorFloorResponse> =
        elevatorsClient.syncElevatorFloor(customerId, floorId)


    // Locking also goes straight to the elevator service with the same two ids.
    override suspend fun lockElevatorFloor(
        customerId: Int,
        floorId: Int
    ): CoroutineResponse<LockElevatorFloorResponse> =
        elevatorsClient.lockElevatorFloor(customerId, floorId)


    // Unlocking follows the same path as locking and sync.
    override suspend fun unlockElevatorFloor(
        customerId: Int,
        floorId: Int
    ): CoroutineResponse<UnlockElevatorFloorResponse> =
        elevatorsClient.unlockElevatorFloor(customerId, floorId)


    // The access reader is asked first, and the elevator service is asked only if the reader
    // declines. For example, a class that only the elevator service supports gives false and then
    // true, so the result is true.
    override fun canHandle(requestClass: String): Boolean {
        return accessControlClient.supportsRequestClass(requestClass) ||
               elevatorsClient.supportsRequestClass(requestClass)
    }

    // AccessReaderApi and ElevatorService both declare supportsRequestClass, and this single
    // override answers for both through canHandle.
    override fun supportsRequestClass(requestClass: String): Boolean = canHandle(requestClass)

    // desiredState is passed through untouched, so the access reader API alone decides what its
    // values mean.
    override suspend fun openCloseReader(
        customerId: Int,
        deviceId: Int,
        desiredState: Int
    ): CoroutineResponse<OpenCloseReaderResponse> =
        accessControlClient.openCloseReader(customerId, deviceId, desiredState)

}
