/*
 * Fetches the schedules of one thermostat for a given temperature mode and parses the JSON reply
 * into a GetThermostatSchedulesResponse. The init block adds DeviceId and TemperatureMode before
 * the request is sent. parseResponse then reads the body as UTF-8 lines, logs the raw text in
 * debug builds and passes it to the shared Moshi adapter.
 */
package app.thermostat.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSchedulesResponse
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * A Web Request to get the Thermostat Schedules
 */
class GetThermostatSchedulesRequest(customerId: Int, deviceId: Int, temperatureMode: Int) : BaseSessionRequest<GetThermostatSchedulesResponse>(customerId) {

    init {
        // Ints are sent as decimal text, so a deviceId of 42 becomes "42".
        addParameter("DeviceId", deviceId.toString())
        addParameter("TemperatureMode", temperatureMode.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "GetThermostatSchedules"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetThermostatSchedulesResponse {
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
            // Newlines are dropped here. JSON needs no whitespace between tokens, so replies
            // spread over several non-empty lines still parse.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (isDebug) {
            Logger2.log(json)
        }
        // A null result from fromJson makes this cast throw rather than return null.
        return (JSONParser.moshi.adapter(GetThermostatSchedulesResponse::class.java).fromJson(json) as GetThermostatSchedulesResponse).also {
            response.close()
        }
    }
}
