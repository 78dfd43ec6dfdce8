/*
 * Builds a JSON session request that saves a thermostat's settings, optionally with humidity
 * control, and reads back a SetThermostatSettingsResponse. The init block flattens the settings
 * items and the RTS ids into delimited strings with the two join helpers and adds every value as a
 * string parameter. parseResponse reads the response body as UTF-8 text, logs it in debug builds,
 * and deserializes it with the shared Moshi instance from JSONParser.
 */
package app.thermostat.request

import teldezo.request.BaseSessionRequest
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatHumidityControl
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatSettingsConfigurationItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatSettingsResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * Issues the SetThermostatSettings API call.
 */
class SetThermostatSettingsRequest(customerId : Int, deviceId: Int, calledFromSetupWizard : Boolean, list : List<ThermostatSettingsConfigurationItem>,
                                   rtsIdsList : ArrayList<Int>, comboLogic : Int, enableFanOnControl : Int, humidityControl : ThermostatHumidityControl?)
        : BaseSessionRequest<SetThermostatSettingsResponse>(customerId) {

    /**
     * Returning true marks this request as JSON, which matches the Moshi-based parseResponse
     * override below.
     */
    override fun isJsonRequest(): Boolean {
        return true
    }

    init {
        addParameter("DeviceId", deviceId.toString())
        addParameter("CalledFromSetupWizard", calledFromSetupWizard.toString())

        // Each item becomes "settingID,selectedValue", joined by semicolons; for example, items
        // (3, 1) and (5, 0) give "3,1;5,0", and an empty list gives "".
        val thermSettingsAsDelimitedString = joinSettingsItems(list)
        addParameter("ThermostatsSettingsList", thermSettingsAsDelimitedString)

        // For example, [12, 34] gives "12;34", [7] gives "7", and an empty list gives "".
        val rtsIdsAsDelimitedString = joinRtsIds(rtsIdsList)
        addParameter("RtsIdsToPair", rtsIdsAsDelimitedString)

        addParameter("ThermostatComboLogic", comboLogic.toString())
        addParameter("EnableFanOnControl", enableFanOnControl.toString())

        // When humidityControl is null, none of the five humidity parameters is added.
        if (humidityControl != null)
        {
            addParameter("EnableHumidityControl", humidityControl.isActive.toString())
            addParameter("HumidifySetpointEnabled", humidityControl.needsHumidify().toString())
            addParameter("HumidifySetpoint", humidityControl.minHumidity.toString())
            addParameter("DehumidifySetpointEnabled", humidityControl.needsDehumidify().toString())
            addParameter("DehumidifySetpoint", humidityControl.maxHumidity.toString())
        }
    }

    /**
     * The separator is added after every element except the last, so there is never a trailing
     * semicolon.
     */
    private fun joinRtsIds(list : ArrayList<Int>) : String {
        val sb = StringBuilder()

        for (i in list.indices) {
            val item = list[i]
            sb.append(item)

            if (i != list.size - 1) {
                sb.append(";")
            }
        }

        return sb.toString()
    }

    /**
     * Uses the same last-index check as joinRtsIds, so commas sit only inside an item and
     * semicolons only between items.
     */
    private fun joinSettingsItems(list : List<ThermostatSettingsConfigurationItem>) : String {
        val sb = StringBuilder()

        for (i in list.indices) {
            val item = list[i]

            sb.append(item.settingID).append(",").append(item.selectedValue)

            if (i != list.size - 1) {
                sb.append(";")
            }
        }

        return sb.toString()
    }

    override fun getActionName(): String {
        return "SetThermostatSettings"
    }

    override fun parseResponse(response: Response): SetThermostatSettingsResponse? {
        val entity = response.body
        val stream = entity?.byteStream()
        val jsonParser = JSONParser
        // The debug flag comes from the build config looked up for this request, and it decides
        // whether the raw JSON is logged.
        val isDebug = WebRequest.buildConfigOf(this).isDebug

        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val buffer = BufferedReader(reader)
        val sb = StringBuilder()

        // Reading stops at the end of the stream or at the first empty line
        while (true) {

            val line = buffer.readLine()

            if (line == null || line.isEmpty())
                break

            // readLine strips line terminators, so the lines are joined without newlines; JSON
            // does not depend on those newlines.
            sb.append(line)
        }

        stream?.close()
        reader.close()
        buffer.close()

        val json = sb.toString()

        if (isDebug) {
            Logger2.logInfoPii(json)
        }

        // Moshi's fromJson returns null for a JSON null literal and throws on malformed input, so
        // the nullable return can come from here.
        val setThermostatSettingsResponse = jsonParser.moshi.adapter(SetThermostatSettingsResponse::class.java).fromJson(json)
        // The response is closed only after the body has been read and parsed.
        response.close()

        return setThermostatSettingsResponse
    }

    companion object
}
