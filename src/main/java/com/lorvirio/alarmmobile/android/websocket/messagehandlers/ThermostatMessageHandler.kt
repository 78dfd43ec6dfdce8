/*
 * Applies websocket thermostat events to the matching ThermostatItem in a cached
 * GetThermostatsListResponse. doProcessMessage finds the thermostat by device id and parses the
 * extra-data query string into a map. It sends event type -1 to updateThermostatForUnknownEvent,
 * which reads a property id and value, and every other event to updateThermostatForKnownEvent,
 * which reads the event value. Both paths pass setpoints through getTempToDisplay, which keeps the
 * given value when tempUnits is 1 and otherwise prefers the tempC entry from the extra data. The
 * thermostat counts as polling while its id is in the polling manager's pollingThermostatIds.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import thermostat.TemperatureMode as ThermostatTemperatureModeEnum
import com.lorvirio.alarmmobile.android.permission.ThermostatsPermissionsChecker
import app.thermostat.request.GetThermostatsListRequest as ThermostatsListRequest
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import device.attribute.SmartDeviceAttribute as DevicePropertyEnum
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

class ThermostatMessageHandler(
    alarmApplication: AlarmApplication,
    customerId: Int,
    multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) :
    MessageHandler<ThermostatsListRequest, GetThermostatsListResponse>(alarmApplication, customerId, multiSystemAccessManager) {

    public override val cacheKey = GetThermostatsListResponse::class.java
    override val request: ThermostatsListRequest
        get() = ThermostatsListRequest(customerId, false, true)
    override val requestClass = ThermostatsListRequest::class.java
    override val permissionsChecker: PermissionsChecker = ThermostatsPermissionsChecker()

    // 95: mode change, 120: fan change, 94: setpoint change, -1: property change
    override val validEventTypes = listOf(
        95,
        120,
        94,
        -1
    )

    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetThermostatsListResponse) =
        cachedResponse.thermostatsList.any { it.id == deviceId }

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetThermostatsListResponse, extraDataForModelDelegates: Bundle): Boolean {
        val thermostat = cachedResponse.thermostatsList.find { it.id == message.deviceId } ?: return false
        val qStringForExtraData = message.qStringForExtraData

        // The query string gets a leading question mark before parsing; keys such as tempC and
        // thermostat_mode are then looked up in the resulting map.
        val extraData = BaseStringUtils.splitQueryParameters("?$qStringForExtraData")

        return if (message.eventType == -1) {
            // Safe casts turn a missing or non-Double property or value into null, which the
            // update step logs and rejects.
            val property = message.property as? Double
            val propertyValue = message.propertyValue as? Double
            updateThermostatForUnknownEvent(thermostat, property, propertyValue, extraData)
        }
        else {
            // A non-Double event value returns false before any update; once it is a Double, true
            // is returned whatever the event type, because the known-event update has no result.
            updateThermostatForKnownEvent(thermostat, message.eventType, message.eventValue as? Double ?: return false, extraData)
            true
        }
    }

    override fun isPolling(deviceId: Int) = alarmApplication.uberPollingManager.pollingThermostatIds.contains(deviceId)

    private fun updateThermostatForUnknownEvent(thermostat: ThermostatItem,
                                                property: Double?,
                                                propertyValue: Double?,
                                                extraData: Map<String, String?>): Boolean {

        val propertyDouble = property ?: run {
            BaseLogger.e("Unable to cast property to Double when processing thermostat message")
            return false
        }
        val propertyValueDouble = propertyValue ?: run {
            BaseLogger.e("Unable to cast propertyValue to Double when processing thermostat message")
            return false
        }
        // The raw property value is divided by 100 first, so 7250 becomes 72.5, unless tempUnits
        // is not 1 and a tempC entry replaces it.
        val tempInCurrentUnits = getTempToDisplay(extraData, propertyValueDouble / 100.0, thermostat.tempUnits)
        // Only the heat and cool setpoint properties are applied; any other property id returns
        // false and leaves the thermostat unchanged.
        when (propertyDouble.toInt()) {
            DevicePropertyEnum.HeatSetPoint100thsF.value -> thermostat.heatSetpoint = tempInCurrentUnits
            DevicePropertyEnum.CoolSetPoint100thsF.value -> thermostat.coolSetpoint = tempInCurrentUnits
            else -> return false
        }

        return true
    }

    private fun updateThermostatForKnownEvent(thermostat: ThermostatItem, eventType: Int, eventValue: Double, extraData: Map<String, String?>) {
        when (eventType) {
            120 -> thermostat.fanMode = eventValue.toInt()
            95 -> thermostat.temperatureMode = eventValue.toInt()
            94 -> {
                // The thermostat_mode text from the extra data picks heat or cool; when it is
                // absent or unrecognised, the thermostat's stored temperatureMode decides instead.
                val newTempMode = getThermostatMode(extraData["thermostat_mode"])
                val isHeaterMode = ThermostatTemperatureModeEnum.isHeatOrAuxHeat(
                    if (newTempMode == THERMOSTAT_MODE_INVALID) thermostat.temperatureMode else newTempMode)

                // Unlike the property path, this event value is not divided by 100 before
                // getTempToDisplay.
                val tempInCurrentUnits = getTempToDisplay(extraData, eventValue, thermostat.tempUnits)
                if (isHeaterMode) {
                    thermostat.heatSetpoint = tempInCurrentUnits
                }
                else {
                    thermostat.coolSetpoint = tempInCurrentUnits
                }
            }
        }
    }

    private fun getTempToDisplay(extraData: Map<String, String?>, currentValue: Double, currentUnit: Int ): Double {
        return if (currentUnit == 1) {
            currentValue
        } else {
            // A missing or unparsable tempC falls back to the given value; a parsed one is taken
            // in hundredths, so "2150" becomes 21.5.
            val newTemp = extraData["tempC"] ?: return currentValue
            return newTemp.toDoubleOrNull()?.let { it / 100.0 } ?: currentValue
        }
    }

    /**
     * Mode strings map to 0 through 4, and any other text, including null, gives
     * THERMOSTAT_MODE_INVALID.
     */
    private fun getThermostatMode(mode: String?) = when (mode) {
        "Off"   -> 0
        "Heat"  -> 1
        "Cool"  -> 2
        "Auto"  -> 3
        "Emer"  -> 4
        else    -> THERMOSTAT_MODE_INVALID
    }

    companion object {
        private const val THERMOSTAT_MODE_INVALID = -1

    }
}
