/*
 * Fetches drone points of interest, state and missions for a device by building a request with the
 * current customer id and sending it through the inherited serviceCaller. Point-of-interest and
 * mission results are also pushed into droneCache before being returned, while state results are
 * only returned. canHandle tells which request classes this controller answers for.
 */
package app.drone

import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneMissionsResponse
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDronePoisResponse
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneStateResponse

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.drone.cache.DroneDataListener
import app.drone2.DroneMissionsRequest as DroneCardRequest
import app.drone2.DronePoisRequest
import app.drone2.DroneMissionsRequest
import app.drone2.DroneStateRequest
import app.torvavio.RequestClient

class DroneCardClientImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val droneCache: DroneDataListener,
) : BaseController(application, requestProcessor, listener), DroneCardClient {
    override suspend fun getPois(deviceId: Int): GetDronePoisResponse {
        // The customer id is read on every call, so each request uses the current value.
        val request = DronePoisRequest(mAppNetworkInterface.customerId, deviceId)
        val response = serviceCaller.sendMwsRequest(request)
        // The cache is updated only after the request returns; if sendMwsRequest throws, the cache
        // keeps its previous pois.
        droneCache.onPoisUpdated(deviceId, response.pois)
        return response
    }

    override suspend fun getDroneState(deviceId: Int): GetDroneStateResponse {
        val request = DroneStateRequest(mAppNetworkInterface.customerId, deviceId)
        // State responses skip droneCache, so nothing listening on it sees state changes from this
        // call.
        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun getMissions(deviceId: Int): GetDroneMissionsResponse {
        val request = DroneMissionsRequest(mAppNetworkInterface.customerId, deviceId)
        val response = serviceCaller.sendMwsRequest(request)
        droneCache.onMissionsUpdated(deviceId, response.missions)
        return response
    }

    override fun canHandle(requestClass: String): Boolean =
        when (requestClass) {
            DroneStateRequest::class.java.canonicalName -> true
            // DroneCardRequest is an import alias of DroneMissionsRequest, so this entry matches
            // missions requests.
            DroneCardRequest::class.java.canonicalName -> true
            DronePoisRequest::class.java.canonicalName -> true
            else -> false
        }
}
