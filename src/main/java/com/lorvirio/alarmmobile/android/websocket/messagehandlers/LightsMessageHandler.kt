package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.lights.permission.LightsInAppReadPermissionsChecker
import lights.webservice.GetLightsListRequest
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import device.attribute.SmartDeviceAttribute as DevicePropertyEnum
import com.lorvirio.alarmmobile.android.websocket.helpers.ModelDelegatesUpdater
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * This class is responsible for processing light device messages, determining whether or not the message is valid,
 * determining whether the device data is cached, and processing state changes if applicable.
 */
open class LightsMessageHandler constructor(alarmApplication: AlarmApplication,
                                            customerId: Int,
                                            multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
                                            modelDelegatesUpdater: ModelDelegatesUpdater<GetLightsListResponse>
                                              = ModelDelegatesUpdater(alarmApplication))
    : MessageHandler<GetLightsListRequest, GetLightsListResponse>(alarmApplication, customerId,
        multiSystemAccessManager, modelDelegatesUpdater) {

    override val cacheKey = GetLightsListResponse::class.java
    override val requestClass: Class<GetLightsListRequest> = GetLightsListRequest::class.java
    override val request: GetLightsListRequest
        get() = GetLightsListRequest(customerId)

    override val permissionsChecker: PermissionsChecker = LightsInAppReadPermissionsChecker()

    /**
     * -1 marks messages whose meaning comes from newState or property rather than from the event
     * type.
     */
    override val validEventTypes: List<Int> = listOf(315, 316, 317, -1)

    /**
     * @see [MessageHandler.hasCachedDeviceWithId]
     */
    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetLightsListResponse): Boolean {
        return cachedResponse.lightsList.any { it.itemId == deviceId }
    }

    /**
     * Returns false when the light is not cached, when the event type is unhandled, or when the
     * message would not change the light.
     */
    override fun doProcessMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetLightsListResponse, extraDataForModelDelegates: Bundle): Boolean {
        // Get the light, return false if it does not exist
        val light: LightItem = cachedResponse.lightsList.firstOrNull { it.itemId == message.deviceId } ?: return false

        // Process the message based on type
        return when (message.eventType) {
            // 315 and 316 share one handler. isOnEvent is true only for 315.
            315,
            316 -> processLightOnOffEvent(light, message.eventType == 315)
            317 -> processLightLevelChangedEvent(light, message.eventValue)
            -1 -> processUnknownEvent(light, message.newState, message.property)
            else -> {
                BaseLogger.w("Unexpected event type in " + this::class.java.canonicalName)
                false
            }
        }
    }

    /**
     * Process an event identified as a light level change message. The eventValue of the socket message should be
     * the new light level.
     *
     * @param rawEventValue The eventValue from the socket message, which should be the new light level
     * @return true if the light was changed
     */
    private fun processLightLevelChangedEvent(light: LightItem, rawEventValue: Any?): Boolean {
        // Only a Double is accepted. An Int, a String or null logs a warning and leaves the level
        // unchanged.
        val eventValue = rawEventValue as? Double
        eventValue ?: run {
            BaseLogger.w("Unable to convert event value to double for light level change; eventValue: $rawEventValue")
            return false
        }
        // toInt truncates toward zero, e.g. 42.9 becomes level 42.
        light.rawLightLevel = eventValue.toInt()
        return true
    }

    /**
     * Process an event identified as an "unknown" message (eventType -1). These need to be identified using the
     * "newState" and "property" values of the socket message.
     *
     *  a) newState = 1 or 0
     *      This is a notification that a light was turned on or off.
     *
     *  b) property = DevicePropertyEnum.LightColorChange
     *      This is a notification that the color of a light has changed. We will process this by issuing
     *      a new web request for the data of all lights, since that will include the new color.
     *
     *
     * @param light The light that needs to be changed
     * @param newState The newState from the socket message
     * @param property The property from the socket message
     * @return true if the light was changed
     */
    private fun processUnknownEvent(light: LightItem, newState: Any?, property: Any?): Boolean {
        // newState must be a Double. 1.0 means on, and any other Double, including 0.0 or 2.0,
        // means off.
        val newStateBool = newState as? Double

        newStateBool?.let {
            // If new state is 1, the light turn turned on
            val newLightOnState = it == 1.0
            // A state that is already current returns false. The property check is skipped,
            // because a Double newState never reaches the color branch.
            if (light.lightOnState == newLightOnState) return false

            light.lightOnState = newLightOnState
        } ?: run {
            // Handle the light color change property
            val propertyDouble = property as? Double
            // property is checked only when newState is not a Double, and it is compared after
            // truncating to Int.
            if (propertyDouble?.toInt() == DevicePropertyEnum.LightColorChange.value) {
                // The light object itself is not modified here, but the method still returns true.
                // The new color comes from the fresh request.
                invalidateCacheAndMakeNewRequest()
            } else {
                BaseLogger.w("Unable to update light from unknown event type message; newState: $newState; property=$property")
                return false
            }
        }

        return true
    }

    /**
     * eventType can be:
     * 315 (on)
     * 316 (off)
     *
     * @param light The light that needs to be changed
     * @param isOnEvent true when the event is "on", false when the event is "off"
     * @return true if the light was changed
     */
    private fun processLightOnOffEvent(light: LightItem, isOnEvent: Boolean): Boolean {
        // An on/off event that matches the current state reports no change, so nothing is updated.
        if (isOnEvent == light.lightOnState) return false
        light.lightOnState = isOnEvent
        return true
    }

    override fun isPolling(deviceId: Int): Boolean {
        // Lights are never treated as polled, for any device id.
        return false
    }
}
