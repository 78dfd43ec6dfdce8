/*
 * Applies temperature sensor websocket messages directly to the matching item in a cached
 * SBTemperatureMonitorsResponse, without fetching new data. A message is rejected unless the cache
 * has a monitor item whose id equals the message deviceId. Attribute-change messages update the
 * current temperature only for the ambient temperature attribute, read in hundredths of a degree
 * in the monitor's own units. Alarm and normal events set the out-of-threshold flag and apply the
 * event value, which is treated as Fahrenheit and converted when the monitor uses Celsius.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.ixvovel.IxvoVelHandler
import app.websocket.mapper.toMessageMap
import device.attribute.SmartDeviceAttribute
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.webservices.response.SBTemperatureMonitorsResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import temperature.monitors.TemperatureMonitorsRequest

class TemperatureMonitorsHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()
) : IxvoVelHandler<TemperatureMonitorsRequest, SBTemperatureMonitorsResponse>(
    appNetworkInterface, customerId, multiSystemAccessManager) {

    // Websocket message event types handled here
    private val eventTypes = listOf(
            ATTRIBUTE_CHANGED_VALUE,
            NORMAL,
            TEMPERATURE_ALARM)

    override val deviceIds: List<Int>
        get() = eventTypes

    override val responseClass = SBTemperatureMonitorsResponse::class.java
    override val requestClass = TemperatureMonitorsRequest::class.java

    override fun shouldUpdateFromMessage(message: WebSocketMessage, cachedResponse: SBTemperatureMonitorsResponse,
        extraDataForModelDelegates: Bundle): Boolean {

        // A response with no item list rejects every message.
        val itemList = cachedResponse.sbTemperatureMonitorItems ?: return false
        // Only the first item with a matching id is updated.
        val itemToBeUpdated = itemList.firstOrNull { it.id == message.deviceId } ?: return false

        return when (message.eventType) {
            ATTRIBUTE_CHANGED_VALUE -> {
                // The property code arrives as a Double and is truncated to Int before the
                // comparison; a value that is not a Double becomes null and the message is
                // rejected.
                val property = (message.property as? Double)?.toInt()
                if(property != SmartDeviceAttribute.AmbientTemperature100thsF.value) return false
                // If no temperature can be read for the monitor's unit, the item stays unchanged
                // and the method returns false.
                val temp = parseTemperature(message, itemToBeUpdated.tempUnits) ?: return false
                itemToBeUpdated.currentTempConverted = temp
                true
            }
            TEMPERATURE_ALARM -> {
                itemToBeUpdated.isTemperatureOutsideOfThreshold = true
                // The flag is set even when eventValue is missing or not a Double; only the
                // temperature update is skipped, and true is still returned.
                applyTemperature(itemToBeUpdated, message.eventValue as? Double)
                true
            }
            NORMAL -> {
                itemToBeUpdated.isTemperatureOutsideOfThreshold = false
                applyTemperature(itemToBeUpdated, message.eventValue as? Double)
                true
            }
            else -> false
        }
    }


    override fun hasCachedDevice(id: Int, cachedResponse: SBTemperatureMonitorsResponse): Boolean {
        // A null item list counts as no cached device.
        return cachedResponse.sbTemperatureMonitorItems?.any { it.id == id } == true
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: SBTemperatureMonitorsResponse): Boolean {
        return false
    }

    /**
     * Fahrenheit monitors read propertyValue and Celsius monitors read the tempC entry of the
     * message map; any other unit code yields null. For example, a Fahrenheit propertyValue of
     * 7250.0 becomes 72.5.
     */
    private fun parseTemperature(message: WebSocketMessage, tempUnits: Int): Double? {
        val params = message.toMessageMap()

        val temp = when (tempUnits) {
            TEMPERATURE_F -> message.propertyValue as? Double
            TEMPERATURE_C ->  params["tempC"]?.toDoubleOrNull()
            else -> null
        }
        // values arrive in hundredths of a degree
        return temp?.div(100.0)
    }

    private fun convertTemperature(eventValue: Double?, tempUnits: Int): Double? {
        if(eventValue == null) return null
        // For example, 212.0 with Celsius units gives (212 - 32) * 5 / 9 = 100.0; with any other
        // unit code, the value passes through unchanged.
        return if (tempUnits == TEMPERATURE_C) ((eventValue - 32) * 5) / 9 else eventValue
    }

    private fun applyTemperature(itemToBeUpdated: RemoteTemperatureSensorItem, eventValue: Double?) {
        // A null result leaves the current temperature as it was.
        convertTemperature(eventValue, itemToBeUpdated.tempUnits)?.let {
            itemToBeUpdated.currentTempConverted = it
        }
    }

    companion object {
        private const val ATTRIBUTE_CHANGED_VALUE = -1
        private const val NORMAL = 96
        private const val TEMPERATURE_ALARM = 21
        /**
         * Compared against each item's tempUnits to choose where the temperature is read from and
         * whether it is converted.
         */
        private const val TEMPERATURE_F = 1
        private const val TEMPERATURE_C = 2
    }
}
