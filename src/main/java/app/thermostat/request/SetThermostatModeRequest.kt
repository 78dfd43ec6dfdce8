package app.thermostat.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatModeResponse
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * A Web Request to set the mode of a Thermostat device.
 */
class SetThermostatModeRequest : BaseSessionRequest<SetThermostatModeResponse> {
    /**
     * The device id is kept as a property, unlike the other arguments, which only become request
     * parameters.
     */
    val deviceId: Int

    /**
     * Create a Web Request to set a Thermostat to a specified mode.
     *
     * @param customerId             Customer Id for the Request
     * @param deviceId               Device Id for the thermostat device to set
     * @param desiredTemperatureMode Desired temperature mode.
     * @param desiredProgrammingMode Desired programming mode.
     * @param addToPendingCommands   Whether to add this change to the pending commands.
     */
    constructor(customerId: Int, deviceId: Int, desiredTemperatureMode: Int, desiredProgrammingMode: Int,
                addToPendingCommands: Boolean) : super(customerId) {
        // Every overload ends up here, so deviceId is always set and the first four parameters are
        // always sent in this order.
        this.deviceId = deviceId
        addParameter("DeviceId", deviceId.toString())
        addParameter("DesiredTemperatureMode", desiredTemperatureMode.toString())
        addParameter("DesiredProgrammingMode", desiredProgrammingMode.toString())
        // The Boolean is sent as the text "true" or "false".
        addParameter("AddToPendingCommands", addToPendingCommands.toString())
    }

    /**
     * Create a Web Request to set a Thermostat to a specified mode and temperature.
     *
     * @param customerId             Customer Id for the Request
     * @param deviceId               Device Id for the thermostat device to set
     * @param desiredTemperatureMode Desired temperature mode.
     * @param desiredProgrammingMode Desired programming mode.
     * @param desiredTemperature     Desired temperature.
     * @param addToPendingCommands   Whether to add this change to the pending commands.
     */
    constructor(customerId: Int, deviceId: Int, desiredTemperatureMode: Int, desiredProgrammingMode: Int,
                desiredTemperature: Double, addToPendingCommands: Boolean)
            : this(customerId, deviceId, desiredTemperatureMode, desiredProgrammingMode, addToPendingCommands) {
        // Double.toString always includes a decimal part: 72 becomes "72.0" and 21.5 stays "21.5".
        // Values below 0.001 or from 10,000,000 up use exponent form, such as "1.0E7".
        addParameter("DesiredTemperature", desiredTemperature.toString())
    }

    /**
     * Create a Web Request to set a Thermostat to a specified mode and temperatures.
     *
     * @param customerId             Customer Id for the Request
     * @param deviceId               Device Id for the thermostat device to set
     * @param desiredTemperatureMode Desired temperature mode.
     * @param desiredProgrammingMode Desired programming mode.
     * @param desiredTemperature     Desired temperature.
     * @param desiredLowTemperature  Desired low temperature.
     * @param addToPendingCommands   Whether to add this change to the pending commands.
     */
    constructor(customerId: Int, deviceId: Int, desiredTemperatureMode: Int, desiredProgrammingMode: Int,
                desiredTemperature: Double, desiredLowTemperature: Double, addToPendingCommands: Boolean)
            : this(customerId, deviceId, desiredTemperatureMode, desiredProgrammingMode, desiredTemperature, addToPendingCommands) {
        // This can only be reached through the overload that adds DesiredTemperature, so a low
        // temperature is never sent without DesiredTemperature.
        addParameter("DesiredLowTemperature", desiredLowTemperature.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "SetThermostatMode"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): SetThermostatModeResponse {
        // The body stream is consumed once; the loop below drains it.
        val inputStream: InputStream? = response.body?.byteStream()

        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            // Appended lines lose their line breaks. JSON only uses those as whitespace between
            // tokens.
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        // The response body is logged only in debug builds.
        if (isDebug) {
            Logger2.log(json)
        }
        // The response is closed after the parsed object has been built.
        return (JSONParser.moshi.adapter(SetThermostatModeResponse::class.java).fromJson(json) as SetThermostatModeResponse).also {
            response.close()
        }
    }
}
