/*
 * Applies sensor web socket events to a cached sensor status list. doProcessMessage finds the
 * sensor by id and rejects messages that have no query string. updateSensor then sets a numeric
 * device status from the event type, and a capitalized status text from the query string's
 * openClosedStatusWord value. Sensors never report as polling, and any failed step returns false.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.auth.permission.MobileWebServicesReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import java.util.Locale

class SensorsMessageHandler(
    alarmApplication: AlarmApplication,
    customerId: Int,
    multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) : MessageHandler<GetSensorStatusItemListRequest, GetSensorStatusItemListResponse>(alarmApplication, customerId, multiSystemAccessManager) {

    override val requestClass = GetSensorStatusItemListRequest::class.java
    override val permissionsChecker: PermissionsChecker = MobileWebServicesReadPermissionChecker()
    override val cacheKey = GetSensorStatusItemListResponse::class.java

    override val request: GetSensorStatusItemListRequest get() {
        return GetSensorStatusItemListRequest(customerId)
    }

    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetSensorStatusItemListResponse): Boolean {
        return cachedResponse.sensors.any { it.id == deviceId }
    }

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetSensorStatusItemListResponse, extraDataForModelDelegates: Bundle): Boolean {
        // firstOrNull stops at the first sensor with this id, so any later sensors with the same
        // id are not updated.
        val sensorItem = cachedResponse.sensors.firstOrNull { it.id == message.deviceId } ?: return false

        if (message.qStringForExtraData == null) {
            BaseLogger.w("No qStringForExtraData passed with sensor message")
            return false
        }


        return updateSensor(sensorItem, message.eventType, message.qStringForExtraData ?: "")
    }

    /**
     * Returns null for null input. Otherwise the map lookup gives the openClosedStatusWord value,
     * or null when that key is absent.
     */
    private fun getDeviceStatusText(qStringForExtraData: String?) : String? {
        if (qStringForExtraData == null) return null

        val queryDictionary = BaseStringUtils.splitQueryParameters("?$qStringForExtraData")
        return queryDictionary["openClosedStatusWord"]
    }

    private fun updateSensor(sensorItem : SensorStatusItem, eventType: Int, qStringForExtraData: String) : Boolean {
        // Event type 0 sets status 2, and types 15 and 100 set status 3. Any other type logs a
        // warning and returns false before the text is read.
        sensorItem.deviceStatus = when (eventType) {
            0 -> 2
            15, 100 -> 3
            else -> {
                BaseLogger.w("Unexpected event type in " + SensorsMessageHandler::class.java.canonicalName)
                return false
            }
        }

        var statusText = getDeviceStatusText(qStringForExtraData)
        if (statusText != null  && statusText.isNotEmpty()) {
            // Capitalizes only the first character, using the default locale, so "closed" becomes
            // "Closed". An empty string skips this step and is later stored as it is.
            statusText = statusText.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

        // A null here means no status word was found, and the sensor's text is then left
        // unchanged.
        if (statusText == null) {
            BaseLogger.w("Unable to parse device status text from qString")
            return false
        }

        sensorItem.primaryDeviceStatusText = statusText
        return true
    }

    override fun isPolling(deviceId: Int): Boolean {
        // never polling for a sensor
        return false
    }

    /**
     * Holds the same event types as the when in updateSensor, so keep both in step.
     */
    override val validEventTypes: List<Int> = listOf(15, 0, 100)
}
