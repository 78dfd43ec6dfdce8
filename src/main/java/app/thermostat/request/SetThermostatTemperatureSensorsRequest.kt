/*
 * Builds a JSON session request that assigns temperature sensors to a thermostat and chooses the
 * remote temperature algorithm, then reads back a SetThermostatTemperatureSensorsResponse.
 * Parameters are added as strings in the init block. parseResponse reads the body as UTF-8 lines,
 * logs the text in debug builds and deserializes it with the shared Moshi instance.
 */
package app.thermostat.request

import teldezo.request.BaseSessionRequest
import app.security.WebRequest
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatTemperatureSensorsResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * Issues the SetThermostatTemperatureSensors API call.
 */
class SetThermostatTemperatureSensorsRequest(customerId : Int, deviceId: Int, tempSensorIds: List<Int>, remoteTempAlgorithmType: Int)
    : BaseSessionRequest<SetThermostatTemperatureSensorsResponse>(customerId) {

    /**
     * Returning true marks this request as JSON, which matches the Moshi parsing in parseResponse.
     */
    override fun isJsonRequest(): Boolean {
        return true
    }

    init {
        // The device id and the algorithm type are sent as plain decimal strings.
        addParameter("DeviceId", deviceId.toString())

        // The sensor ids go out as one string built by StringUtils.joinIntegers.
        val alsoTempSensorIdsDelimited = StringUtils.joinIntegers(tempSensorIds)
        addParameter("TemperatureSensors", alsoTempSensorIdsDelimited)

        addParameter("RemoteTempAlgorithmType", remoteTempAlgorithmType.toString())
    }

    override fun getActionName(): String {
        return "SetThermostatTemperatureSensors"
    }

    override fun parseResponse(response: Response): SetThermostatTemperatureSensorsResponse? {
        val entity = response.body
        val stream = entity?.byteStream()
        val jsonParser = JSONParser
        val isDebug = WebRequest.buildConfigOf(this).isDebug

        // The body is decoded as UTF-8, whatever charset the response declares.
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val buffer = BufferedReader(reader)
        val sb = StringBuilder()

        // Reading stops at the end of the stream or at the first empty line
        while(true) {

            val line = buffer.readLine()

            if (line == null || line.isEmpty())
                break

            sb.append(line)
        }

        stream?.close()
        reader.close()
        buffer.close()

        val json = sb.toString()

        if (isDebug) {
            Logger2.logInfoPii(json)
        }

        // Yields null for a JSON null literal and throws on malformed JSON; the response is closed
        // on the next line only when parsing succeeds.
        val setThermostatTempSensorsResponse = jsonParser.moshi.adapter(SetThermostatTemperatureSensorsResponse::class.java).fromJson(json)
        response.close()

        return setThermostatTempSensorsResponse
    }
}
