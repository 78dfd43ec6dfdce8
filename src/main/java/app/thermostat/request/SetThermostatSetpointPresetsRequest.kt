/*
 * Sends new heat and cool setpoints for one setpoint type of a thermostat and parses the JSON
 * reply into a SetThermostatSetpointPresetsResponse. The init block adds the device id, the
 * setpoint type, both setpoints and a string of temperature-sensor ids. The reply is read as UTF-8
 * lines up to the first empty one, logged in debug builds and decoded with the shared Moshi
 * adapter.
 */
package app.thermostat.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatSetpointPresetsResponse
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * A Web Request to change the heat/cool user presets of a Thermostat device.
 */
class SetThermostatSetpointPresetsRequest(customerId: Int, deviceId: Int, setpointType: Int,
                                          heatSetpoint: Double, coolSetpoint: Double, tempSensorIds: String) : BaseSessionRequest<SetThermostatSetpointPresetsResponse>(customerId) {

    /**
     * Values go out in Kotlin's toString form. A heatSetpoint of 68.0 is sent as "68.0" and 68.5
     * as "68.5", never as "68".
     */
    init {
        addParameter("DeviceId", deviceId.toString())
        addParameter("SetpointType", setpointType.toString())
        addParameter("HeatSetpoint", heatSetpoint.toString())
        addParameter("CoolSetpoint", coolSetpoint.toString())
        // tempSensorIds is passed through unchanged, so callers must already give it the form the
        // server expects.
        addParameter("TempSensorIds", tempSensorIds)
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "SetThermostatSetpointPresets"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): SetThermostatSetpointPresetsResponse {
        val inputStream: InputStream? = response.body?.byteStream()

        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (isDebug) {
            Logger2.log(json)
        }
        // The response is closed after the parsed object is built, right before it is returned.
        return (JSONParser.moshi.adapter(SetThermostatSetpointPresetsResponse::class.java).fromJson(json) as SetThermostatSetpointPresetsResponse).also {
            response.close()
        }
    }
}
