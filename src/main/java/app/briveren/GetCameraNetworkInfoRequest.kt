/*
 * Defines a JSON device request whose action name is GetSettingsCameraNetworkInfo for one customer
 * and device. parseResponse reads the HTTP body as UTF-8 text line by line, logs that text in
 * debug builds, and converts it into a GetNetworkInfoResponse with the shared Moshi instance.
 */
package app.briveren

import config.buildConfigOf
import okhttp3.Response as HttpResponse
import app.util4.Logger2
import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response.GetNetworkInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

class GetCameraNetworkInfoRequest(
    customerId: Int,
    deviceId: Int
): DeviceRequest<GetNetworkInfoResponse>(customerId, deviceId) {
    override fun isJsonRequest(): Boolean = true
    override fun getActionName(): String = "GetSettingsCameraNetworkInfo"
    /**
     * The returned value is whatever the Moshi adapter produces from the collected text, so it can
     * be null.
     */
    override fun parseResponse(response: HttpResponse): GetNetworkInfoResponse? {
        val senderAddress: InputStream? = response.body?.byteStream()
        val debug = buildConfigOf().isDebug
        val reader: Reader = InputStreamReader(senderAddress, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the body or the first empty line.
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are appended with no separator, so the body's newlines are dropped before
            // parsing.
            builder.append(line)
        }
        // The raw stream and both reader wrappers are closed before parsing, because parsing needs
        // only the collected text.
        senderAddress?.close()
        reader.close()
        bufferedReader.close()
        val content = builder.toString()
        if (debug) {
            Logger2.log(content)
        }
        val result = JSONParser.moshi.adapter(GetNetworkInfoResponse::class.java).fromJson(content)
        // The HTTP response is closed only after its body has been read and parsed.
        response.close()

        return result
    }
}
