/*
 * Device web request for the GetSettingsSignalStrength action that also exposes the device id it
 * was built with. parseResponse joins the reply body's UTF-8 lines into one JSON string and closes
 * the stream and readers. It logs the text in debug builds, decodes it with JSONParser's Moshi
 * into GetSignalStrengthResponse and closes the response.
 */
package app.signalstrength

import app.security.WebRequest.Companion.buildConfigOf
import okhttp3.Response as HttpResponse
import app.util4.Logger2
import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.webservice.GetSignalStrengthResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class SignalStrengthRequest(customerId: Int, private val deviceId: Int) : DeviceRequest<GetSignalStrengthResponse>(customerId, deviceId) {

    override fun isJsonRequest(): Boolean = true
    override fun getActionName(): String = "GetSettingsSignalStrength"

    fun getDeviceId(): Int {
        // Returns the id kept in this class's own property, the same value handed to
        // DeviceRequest.
        return deviceId
    }

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): GetSignalStrengthResponse {
        val stream = response.body?.byteStream()
        val parser = JSONParser
        val debug = buildConfigOf(this).isDebug
        // A null body makes the stream null here, and constructing the reader then throws a
        // NullPointerException.
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads up to the end of the stream or the first empty line
        while (true) {
            // Line breaks are dropped when joining, and nothing after the first blank line is
            // read.
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = parser.moshi.adapter(GetSignalStrengthResponse::class.java).fromJson(json)
        response.close()
        // A null result from fromJson makes this non-null cast throw instead of returning.
        return result as GetSignalStrengthResponse
    }
}
