/*
 * Applies drone state socket messages of event type 399 to the cached drone state response,
 * editing it in place. shouldUpdateFromMessage rejects a message that has no qStringForExtraData
 * or arrives when no cached state exists. Otherwise updateDroneState reads the message as a
 * key-value map and overwrites the status, battery level and position fields. hasCachedDevice
 * checks the id against a separately cached drone list rather than the drone state response. The
 * class is open, and its system-group store and response cache can be injected.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.drone2.DroneStateLoader
import app.response.dispatch.NetworkResponseCache
import app.response.dispatch.ResponseCache
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2.logError
import app.websocket.mapper.toMessageMap
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.DroneStateDataModel
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneStateResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDroneListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

open class DroneStateHandler(alarmApplication: AlarmAppContract, customerId: Int, multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
                        modelDelegatesUpdater: ResponseCache<GetDroneStateResponse> = NetworkResponseCache(alarmApplication)) : IxvoVelHandler<DroneStateLoader, GetDroneStateResponse>(alarmApplication, customerId, multiSystemAccessManager, modelDelegatesUpdater) {

    private val responseType = GetDroneStateResponse::class.java

    private val modelType = DroneStateLoader::class.java

    /**
     * 399 is the only event type; updateDroneState logs any other type as unexpected.
     */
    private val eventTypes = listOf(399)

    override val responseClass: Class<GetDroneStateResponse> get() {
        return responseType
    }

    override val requestClass: Class<DroneStateLoader> get() {
        return modelType
    }

    override val deviceIds: List<Int> get() {
        return eventTypes
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetDroneStateResponse): Boolean {
        return false
    }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetDroneStateResponse, extraDataForModelDelegates: Bundle): Boolean {
        // Both guards return false before anything in the cache is changed.
        if (message.qStringForExtraData == null) {
            logError("No qStringForExtraData passed with drone state message")
            return false
        }

        val cachedDroneState = cachedResponse.state
        if (cachedDroneState == null) {
            logError("No cached drone state found for device ID ${message.deviceId}")
            return false
        }

        updateDroneState(cachedDroneState, message)

        return true
    }

    private fun updateDroneState(cachedDroneState: DroneStateDataModel, message: SocketMessage.WebSocketMessage) {
        // For any other event type the cached state is left unchanged, but shouldUpdateFromMessage
        // still returns true.
        if (message.eventType == 399) {
            val paramsMap = message.toMessageMap();

            // A missing status becomes an empty string, while missing numeric keys set their
            // fields to null, so absent keys clear earlier values instead of keeping them.
            cachedDroneState.status = paramsMap["status"] ?: ""
            cachedDroneState.batteryLevel = paramsMap["batteryLevel"]?.toInt()
            cachedDroneState.x = paramsMap["x"]?.toDouble()
            cachedDroneState.y = paramsMap["y"]?.toDouble()
            cachedDroneState.yaw = paramsMap["yaw"]?.toDouble()
        } else {
            logError("Unexpected event type in " + this.javaClass.canonicalName)
        }
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetDroneStateResponse): Boolean {
        // Without a cached state no id counts as cached, which matches the null check in
        // shouldUpdateFromMessage.
        if (cachedResponse.state == null) {
            return false
        }

        // The id is matched against drone device ids from a separately cached drone list; if that
        // list response is absent, false is returned.
        val droneListResponse = networkInterface.getResponse(GetDroneListResponse::class.java)
        val droneList = droneListResponse?.drones

        // False when the list response or its drones are null; true when at least one drone has
        // this device id.
        return droneList?.any { it.deviceId == id } ?: false
    }
}
