package wellelin

import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response.VerifyWelbenorAlarmPinResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import config.appEnvironment
import debug.DebugLogger
import okhttp3.Response as HttpResponse
import teldezo.request.TeldeZoRequest
import app.welvalor.TeldeZo
import network.request.HttpMethod
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

internal class VerifyWelbenorAlarmPinRequest(
    alarmPin: String
) : TeldeZoRequest<VerifyWelbenorAlarmPinResponse>() {
    private val provider = TeldeZo.Welbenor
    /**
     * Uses POST with the PIN as a request parameter rather than a JSON body.
     */
    private val method = HttpMethod.POST
    private val path = "api/v1/NoonlightProfile/VerifyPin"
    /**
     * The map is created once, so every getRequestParams call returns the same instance.
     */
    private val params = hashMapOf("pin" to alarmPin)

    override fun getTeldeZoType() = provider

    override fun getRequestMethod() = method

    override fun getRequestParams() = params

    override fun getRequestPath() = path

    override fun parseResponse(response: HttpResponse): VerifyWelbenorAlarmPinResponse {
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
        val result = parser.moshi.adapter(VerifyWelbenorAlarmPinResponse::class.java).fromJson(json)
        // Closed only after conversion, once the body text has been fully read.
        response.close()
        return result as VerifyWelbenorAlarmPinResponse
    }
}
