package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.power.PowerState
import app.response.dispatch.NullResponseCache
import app.response.dispatch.ResponseCache
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2
import app.video.live.CameraLightEventRequest
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.CameraLightEvent
import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * Handler for the camera light event.
 */
open class CameraLightSocketHandler(appNetworkInterface: SessionApi,
                                    customerId: Int,
                                    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
                                    modelDelegatesUpdater: ResponseCache<CameraLightEvent> =
                                        NullResponseCache(appNetworkInterface,
                                                          CameraLightEvent())
) : IxvoVelHandler<CameraLightEventRequest, CameraLightEvent>(appNetworkInterface,
                                                                  customerId,
                                                                  multiSystemAccessManager,
                                                                  modelDelegatesUpdater) {

    /**
     * @return the web service response class
     */
    override val responseClass: Class<CameraLightEvent> get() {
        return CameraLightEvent::class.java
    }

    /**
     * @return the web service request class
     */
    override val requestClass: Class<CameraLightEventRequest> get() {
        return CameraLightEventRequest::class.java
    }

    /**
     * @return the camera light on and off event types
     */
    override val deviceIds: List<Int> get() {
        // This list must stay in step with toLightState. Any other event type would be stored as
        // UNKNOWN.
        return listOf(315,
                      316)
    }

    /**
     * Update the cached response with the light state of the message's camera.
     *
     * @param message message to check.
     * @return true if the web socket message has a cached camera; false otherwise.
     */
    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage,
                                      cachedResponse: CameraLightEvent,
                                      extraDataForModelDelegates: Bundle): Boolean {
        var success = false
        // The camera is looked up in the cached camera list, not in this event's cached response.
        // An event that arrives before that list is cached is dropped.
        if (hasCamera(message.deviceId)) {
            val lightPower = toLightState(message.eventType)
            Logger2.logVerbose("Got Camera Light Event with state $lightPower")
            // Both fields overwrite whatever the previous event left, so the cached event reflects
            // only the most recent camera.
            cachedResponse.deviceId = message.deviceId
            cachedResponse.cameraLightEventState = lightPower
            success = true
        }
        return success
    }

    override fun hasCachedDevice(id: Int, cachedResponse: CameraLightEvent): Boolean {
        return hasCamera(id)
    }

    /**
     * Convert the web socket event to a light state value
     *
     * @param eventTypeEnum event type to convert
     * @return light state
     */
    private fun toLightState(eventTypeEnum: Int): PowerState {
        // An unmapped event type gives UNKNOWN rather than failing, so updateCachedResponse still
        // returns true for it.
        return when (eventTypeEnum) {
            315 -> PowerState.TURNED_ON
            316 -> PowerState.TURNED_OFF
            else -> PowerState.UNKNOWN
        }
    }

    /**
     * This always returns false, so light events are never treated as covered by polling.
     */
    override fun isPollingDevice(deviceId: Int, cachedResponse: CameraLightEvent): Boolean {
        return false
    }

    private fun hasCamera(deviceId: Int): Boolean {
        // A missing cached camera list, or a null list inside it, counts as no camera.
        val camerasResponse: BaseCameraListResponse? = networkInterface.getCachedResponse(GetCameraListResponse::class.java)
        return camerasResponse?.cameraList?.any { camera -> camera.deviceId == deviceId } ?: false
    }
}
