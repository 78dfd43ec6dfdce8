/*
 * Requests the settings of one thermostat, identified by DeviceId, and parses the JSON reply into
 * a GetThermostatSettingsResponse. DeviceId is the only parameter this class adds. Reading, debug
 * logging and parsing follow the same steps as the other thermostat requests.
 */
package app.thermostat.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSettingsResponse
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * A Web Request to get the Thermostat Settings
 */
class GetThermostatSettingsRequest(customerId: Int, deviceId: Int) : BaseSessionRequest<GetThermostatSettingsResponse>(customerId) {

    init {
        // A deviceId of 7 is sent as "7"; the parameter name is the exact key the server receives.
        addParameter("DeviceId", deviceId.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "GetThermostatSettings"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetThermostatSettingsResponse {
        val inputStream: InputStream? = response.body?.byteStream()

        // The build config is looked up for this request before reading, and it only controls
        // whether the JSON text is logged.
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
        // The response is closed once the parsed object exists, just before it is returned.
        return (JSONParser.moshi.adapter(GetThermostatSettingsResponse::class.java).fromJson(json) as GetThermostatSettingsResponse).also {
            response.close()
        }
    }
}
