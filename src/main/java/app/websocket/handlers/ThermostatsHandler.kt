/*
 * Applies thermostat websocket messages directly to the matching ThermostatItem in a cached
 * GetThermostatsListResponse. Each message is first matched to a cached thermostat by deviceId,
 * and its extra data is parsed as a query string. Attribute-change messages update a field from a
 * property value given in hundredths; status, run-time and mode events write the event value into
 * the item. Values are used as Fahrenheit when the item's index equals TEMPERATURE_F; otherwise a
 * tempC parameter is preferred. A thermostat counts as polling when its id is among the
 * ShadeRepository's open IDs.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.shades.ShadeRepository
import app.shades.ShadeRepositoryFacade
import app.ixvovel.IxvoVelHandler
import app.thermostat.request.GetThermostatsListRequest
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import device.attribute.SmartDeviceAttribute
import thermostat.TemperatureMode

class ThermostatsHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val uberPollingManager: ShadeRepository = ShadeRepositoryFacade()
) : IxvoVelHandler<GetThermostatsListRequest, GetThermostatsListResponse>(
    appNetworkInterface, customerId, multiSystemAccessManager) {

    override val responseClass = GetThermostatsListResponse::class.java
    override val requestClass = GetThermostatsListRequest::class.java

    // supported event types
    private val eventTypes= listOf(
        THERMOSTAT_STATUS_CODE,
        THERMOSTAT_RUN_TIME_SINCE_ACTIVATION,
        THERMOSTAT_MODE_ACTIVE_EA,
        ATTRIBUTE_CHANGED_VALUE
    )

    /**
     * Returns the four supported event-type codes, not device IDs.
     */
    override val deviceIds: List<Int>
        get()= eventTypes

    override fun shouldUpdateFromMessage(message: WebSocketMessage, cachedResponse: GetThermostatsListResponse,
        extraDataForModelDelegates: Bundle): Boolean {

        val itemList = cachedResponse.thermostatsList
        val deviceId = message.deviceId
        // Messages for thermostats that are not in the cached list are rejected before anything is
        // parsed.
        val item = itemList.asSequence().firstOrNull { it.id == deviceId } ?: return false

        // The extra data is prefixed with '?' before parsing; the resulting map supplies the
        // thermostat_mode and tempC entries read below.
        val params = StringUtils.parseQueryParams("?${message.qStringForExtraData}")

        return if(message.eventType == ATTRIBUTE_CHANGED_VALUE) {
            val property = message.property as? Double
            val propertyValue = message.propertyValue as? Double
            applyValue(item, property, propertyValue, params)
        } else {
            // Non-attribute events without a Double eventValue are rejected before any field is
            // touched.
            val eventValue = message.eventValue as? Double ?: return false
            applyEvent(item, message.eventType, eventValue, params)
            // applyEvent returns nothing, so every event that reaches this point with a Double
            // value reports an update.
            true
        }
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetThermostatsListResponse): Boolean {
        return cachedResponse.thermostatsList.any { it.id == id }
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetThermostatsListResponse): Boolean {
        // Queries the repository on each call, so the answer follows the repository's current open
        // IDs.
        return uberPollingManager.getOpenIds().contains(deviceId)
    }

    private fun applyValue(
        thermostat: ThermostatItem,
        property: Double?,
        propertyValue: Double?,
        splitQString: Map<String, String>
    ): Boolean {
        if(property == null) {
            Logger2.logDebug("Unable to cast property to Double when processing thermostat message")
            return false
        }
        if(propertyValue == null) {
            Logger2.logDebug("Unable to cast propertyValue to Double when processing thermostat message")
            return false
        }
        // Property values come in hundredths of a degree; for example, 7200.0 becomes 72.0 before
        // convertTemperature is applied.
        val value = convertTemperature(splitQString, propertyValue / 100.0, thermostat.index)

        // Only the two set-point attributes are applied; any other property code returns false and
        // leaves the item unchanged.
        return when (property.toInt()) {
            SmartDeviceAttribute.HeatSetPoint100thsF.value -> {
                thermostat.setpoint = value
                true
            }
            SmartDeviceAttribute.CoolSetPoint100thsF.value -> {
                thermostat.temperature = value
                true
            }
            else -> false // Unsupported property.
        }
    }

    private fun applyEvent(
        thermostat: ThermostatItem,
        eventType: Int,
        eventValue: Double,
        splitQString: Map<String, String>
    ) {
        when (eventType) {
            THERMOSTAT_STATUS_CODE -> thermostat.statusCode = eventValue.toInt()
            THERMOSTAT_RUN_TIME_SINCE_ACTIVATION -> thermostat.runCount = eventValue.toInt()
            THERMOSTAT_MODE_ACTIVE_EA -> {
                // A missing or unrecognised thermostat_mode string maps to
                // THERMOSTAT_MODE_UNKNOWN.
                var thermostatMode = parseThermostatMode(splitQString["thermostat_mode"])
                // If from the event parse we cant determine the thermostat mode use the persisted one.
                if (thermostatMode == THERMOSTAT_MODE_UNKNOWN) thermostatMode = thermostat.statusCode

                // Unlike applyValue, this uses the event value as it stands, without dividing by
                // 100.
                val temperature = convertTemperature(splitQString, eventValue, thermostat.index)
                // Modes accepted by isAnySetPointMode write setpoint; every other mode, including
                // the statusCode fallback, writes temperature.
                if (TemperatureMode.isAnySetPointMode(thermostatMode))
                    thermostat.setpoint = temperature
                else
                    thermostat.temperature = temperature
            }
        }
    }

    /**
     * When the unit is not TEMPERATURE_F, the tempC parameter is read in hundredths, so tempC=2250
     * gives 22.5. A missing or non-numeric tempC falls back to the Fahrenheit value.
     */
    private fun convertTemperature(splitQString: Map<String, String>, tempF: Double, tempUnit: Int): Double =
        if (tempUnit == TEMPERATURE_F)
            tempF
        else
            splitQString["tempC"]?.toDoubleOrNull()?.div(100.0) ?: tempF


    /**
     * Matching is exact and case-sensitive; null or any other string yields
     * THERMOSTAT_MODE_UNKNOWN.
     */
    private fun parseThermostatMode(thermostatModeString: String?): Int {
        return when (thermostatModeString) {
            "Off" -> TemperatureMode.OFF_MODE.value
            "Auto" -> TemperatureMode.AUTO_MODE.value
            "Cool" -> TemperatureMode.COOL_MODE.value
            "Heat" -> TemperatureMode.HEAT_MODE.value
            "Emer" -> TemperatureMode.AUX_HEAT_MODE.value
            else -> THERMOSTAT_MODE_UNKNOWN
        }
    }

    companion object {
        private const val THERMOSTAT_STATUS_CODE = 95
        private const val THERMOSTAT_RUN_TIME_SINCE_ACTIVATION = 120
        private const val THERMOSTAT_MODE_ACTIVE_EA = 94
        /**
         * ATTRIBUTE_CHANGED_VALUE and THERMOSTAT_MODE_UNKNOWN share -1 but never meet: the first
         * is compared with event types, the second with parsed modes.
         */
        private const val ATTRIBUTE_CHANGED_VALUE = -1
        private const val THERMOSTAT_MODE_UNKNOWN = -1
        private const val TEMPERATURE_F = 1
    }
}
