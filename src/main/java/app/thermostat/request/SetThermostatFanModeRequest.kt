/*
 * Asks the server to change a thermostat's fan mode and parses the JSON reply into a
 * SetThermostatFanModeResponse. The two constructors control which parameters are sent. The short
 * form sends DeviceId and DesiredFanMode. The long form first runs the short one, then adds
 * DesiredFanDuration. parseResponse reads and decodes the reply the same way as the other
 * thermostat requests.
 */
package app.thermostat.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatFanModeResponse
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * A Web Request to change the Fan mode of a Thermostat device.
 */
class SetThermostatFanModeRequest : BaseSessionRequest<SetThermostatFanModeResponse> {
    /**
     * Both parameters are sent as decimal text, and every instance has them, whichever constructor
     * is used.
     */
    constructor(customerId: Int, deviceId: Int, desiredFanMode: Int) : super(customerId) {
        addParameter("DeviceId", deviceId.toString())
        addParameter("DesiredFanMode", desiredFanMode.toString())
    }

    /**
     * Delegation runs the short constructor first. So (1, 5, 2, 60) adds DeviceId=5 and
     * DesiredFanMode=2, then DesiredFanDuration=60. Without a duration, that parameter is left out
     * entirely.
     */
    constructor(customerId: Int, deviceId: Int, desiredFanMode: Int, desiredDuration: Int) : this(customerId, deviceId, desiredFanMode) {
        addParameter("DesiredFanDuration", desiredDuration.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "SetThermostatFanMode"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): SetThermostatFanModeResponse {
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
        // Reading stopped at the first empty line or at the end of the stream, so json holds only
        // the lines read before that point.
        val json = builder.toString()
        if (isDebug) {
            Logger2.log(json)
        }
        return (JSONParser.moshi.adapter(SetThermostatFanModeResponse::class.java).fromJson(json) as SetThermostatFanModeResponse).also {
            response.close()
        }
    }
}
