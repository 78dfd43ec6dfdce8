/*
 * Declares suspend calls that fetch drone points of interest, drone state and missions for one
 * device id, on top of ViewCallbacks.
 */
package app.drone

import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneMissionsResponse
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDronePoisResponse
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneStateResponse

import app.controller.ViewCallbacks

interface DroneCardClient : ViewCallbacks {
    suspend fun getPois(deviceId: Int): GetDronePoisResponse
    suspend fun getDroneState(deviceId: Int): GetDroneStateResponse
    suspend fun getMissions(deviceId: Int): GetDroneMissionsResponse
}
