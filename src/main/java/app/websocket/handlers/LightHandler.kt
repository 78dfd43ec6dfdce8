/*
 * Applies light events to the cached lights list. Events 315 and 316 switch a light on or off, and
 * 317 sets its level from the event value. Type -1 covers messages that carry a new state or a
 * changed property. Each message is matched to a light by item id; unknown lights and other event
 * types are rejected. On and off changes return false when the cached state already matches, so
 * delegates are told only of real changes. A color-change property leaves the cache alone and
 * instead triggers refreshCache with a request from createUpdater, which subclasses can override.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data2.SessionApi
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.lights4.LightsInAppDefault
import app.response.dispatch.NetworkResponseCache
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2.logError
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import device.attribute.SmartDeviceAttribute
import lights.webservice.GetLightsListRequest
import permissions6.PermissionCheck

open class LightHandler(appNetworkInterface: SessionApi, customerId: Int, multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
                   modelDelegatesUpdater: NetworkResponseCache<GetLightsListResponse> = NetworkResponseCache(appNetworkInterface)
) : IxvoVelHandler<GetLightsListRequest, GetLightsListResponse>(appNetworkInterface, customerId, multiSystemAccessManager, modelDelegatesUpdater) {

    private val responseType = GetLightsListResponse::class.java

    private val modelType = GetLightsListRequest::class.java

    // -1 covers messages that carry a new state or a changed property instead of an event type
    private val eventTypes = listOf(315, 316, 317, -1)

    /**
     * Passed to refreshCache when a color change makes the whole list reload.
     */
    private val colorChangeHelper: PermissionCheck = LightsInAppDefault()

    override val responseClass: Class<GetLightsListResponse> get() {
        return responseType
    }

    override val requestClass: Class<GetLightsListRequest> get() {
        return modelType
    }

    override val deviceIds: List<Int> get() {
        return eventTypes
    }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetLightsListResponse, extraDataForModelDelegates: Bundle): Boolean {
        val matchingLight = cachedResponse.lightsList.firstOrNull {
            it.itemId == message.deviceId
        }

        // The trailing elvis returns false when no cached light has the message's device id.
        matchingLight?.let { light ->
            when (message.eventType) {
                // 315 means on and 316 means off.
                315, 316 ->  return applyLightPower(light, message.eventType == 315)
                317 -> return applyLightLevel(light, message.eventValue)
                -1 -> {
                    return applyLightEvent(light, message.newState, message.property)
                } else -> {
                    logError("Unexpected event type in " + this.javaClass.canonicalName)
                    return false
                } } } ?: return false
    }

    private fun applyLightPower(cachedLight: LightItem, isOn: Boolean): Boolean {
        // Already in the requested state: nothing is written and no update is reported.
        if (isOn == cachedLight.lightOnState) {
            return false
        } else {
            cachedLight.lightOnState = isOn
            return true
        }
    }

    private fun applyLightLevel(cachedLight: LightItem, eventValue: Any?): Boolean {
        // Only a Double is accepted, and toInt truncates it, so 75.9 gives level 75; an Int or
        // String value yields null and is rejected.
        val newLevel = (eventValue as? Double)?.toInt()

        if (newLevel == null) {
            logError("Unable to convert event value to double for light level change; eventValue: $eventValue")
            return false
        }

        cachedLight.rawLightLevel = newLevel
        // Level 0 marks the light off, and any positive level marks it on.
        cachedLight.lightOnState = newLevel > 0
        return true
    }

    /**
     * Handles a message without an event type, using its new state or its changed property.
     */
    private fun applyLightEvent(cachedLight: LightItem, newState: Any?, property: Any?): Boolean {
        (newState as? Double)?.let {
            // Only exactly 1.0 counts as on; 0.0 or 2.0 both count as off.
            val isOn = it == 1.0
            if (cachedLight.lightOnState == isOn) return false
            cachedLight.lightOnState = isOn
            return true
        } ?: if ((property as? Double)?.toInt() ==  SmartDeviceAttribute.LightColorChange.value) { // Reload the lights on a color change
            // Returns true right after starting the reload, even though the cached light itself
            // was not edited.
            refreshCache(createUpdater(), colorChangeHelper); return true } else {
            logError("Unable to update light from unknown event type message; newState: $newState; property=$property")
            return false
        }
    }

    /**
     * Builds the reload request for this handler's customer; open so tests or subclasses can
     * supply another request.
     */
    protected open fun createUpdater(): GetLightsListRequest {
        return GetLightsListRequest(customerId)
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetLightsListResponse): Boolean {
        return cachedResponse.lightsList.any {
            it.itemId == id
        }
    }

    /**
     * Lights are never treated as polled devices, whatever their id.
     */
    override fun isPollingDevice(deviceId: Int, cachedResponse: GetLightsListResponse): Boolean {
        return false
    }
}
