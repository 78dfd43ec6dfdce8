/*
 * Session request for "RegisterGeoDevice" that sends DeviceName. It marks itself as a JSON request
 * and overrides parseResponse to read the body text itself. It then decodes that text with the
 * shared Moshi instance into a RegisterGeoDeviceResponse.
 */
package nordevio.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class RegisterGeoDeviceRequest(customerId: Int, deviceName: String) :
    BaseSessionRequest<RegisterGeoDeviceResponse>(customerId) {

    override fun isJsonRequest() = true

    override fun getActionName() = "RegisterGeoDevice"

    override fun parseResponse(response: Response): RegisterGeoDeviceResponse? {
        val responseStream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug

        // Read the body line by line until the end or the first empty line
        val reader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Lines are joined with no separator, so line breaks in the JSON are dropped. Any text
        // after the first blank line is never read: a body "{\"a\":1}\n\n{...}" yields only
        // "{\"a\":1}".
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.length == 0) {
                break
            }
            builder.append(line)
        }
        responseStream?.close()
        reader.close()
        bufferedReader.close()
        val result = builder.toString()
        // The raw body text is logged only when the build config for this request reports debug.
        if (debug) {
            Logger2.log(result)
        }

        val responseJson =
            JSONParser.moshi.adapter(RegisterGeoDeviceResponse::class.java)
                .fromJson(result)

        // The Response is closed after the body has been read and decoded, releasing it before the
        // result is returned.
        response.close()
        return responseJson
    }

    init {
        addParameter("DeviceName", deviceName)
    }
}
