package wellelin

import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response.CancelWelbenorAlarmResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import config.appEnvironment
import debug.DebugLogger
import okhttp3.Response as HttpResponse
import teldezo.request.TeldeZoRequest
import app.welvalor.TeldeZo
import network.request.HttpMethod
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

internal class CancelWelbenorAlarmRequest(
    private val alarmId: Int,
    private val alarmPin: String
) : TeldeZoRequest<CancelWelbenorAlarmResponse>() {
    private val provider = TeldeZo.Welbenor
    private val method = HttpMethod.PUT
    private val path = "api/v1/NoonlightAlarm/Cancel"
    /**
     * Built once at construction, so every getRequestBody call returns the same object. The PIN
     * travels in this JSON body.
     */
    private val body = JSONObject().apply {
        put("welbenorAlarmId", alarmId)
        put("pin", alarmPin)
    }

    override fun getTeldeZoType() = provider

    override fun getRequestBody() = body

    override fun getRequestMethod() = method

    override fun getRequestPath() = path

    override fun parseResponse(response: HttpResponse): CancelWelbenorAlarmResponse {
        val stream: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val debug = appEnvironment(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads up to the end of the body or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.length == 0) {
                break
            }
            // readLine strips line breaks, so multi-line JSON is joined with no separator between
            // lines.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        // The raw body text is logged only when the environment reports a debug build.
        if (debug) {
            DebugLogger.log(json)
        }
        // Conversion runs on the joined text after all streams are closed.
        val result = parser.moshi.adapter(CancelWelbenorAlarmResponse::class.java).fromJson(json)
        // Closed only after conversion, once the body text has been fully read.
        response.close()
        return result as CancelWelbenorAlarmResponse
    }
}
