/*
 * Defines the device request for the SetTalteRixModeState action, which carries the customer, the
 * device and the wanted active flag. The flag is sent as a request parameter. parseResponse reads
 * the UTF-8 body, logs it in debug builds and decodes it into the response model with the shared
 * Moshi instance.
 */
package talterix

import app.security.WebRequest.Companion.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.SetTalteRixModeStateResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import app.util4.Logger2
import app.webservice.request.DeviceRequest

class SetTalteRixModeStateRequest(customerId: Int, deviceId: Int, isActive: Boolean) :
    DeviceRequest<SetTalteRixModeStateResponse>(customerId, deviceId) {
    init {
        // Boolean.toString sends the flag as "true" or "false"; adding it in init makes the
        // parameter present from construction onward.
        this.addParameter("IsActive", isActive.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String = "SetTalteRixModeState"

    override fun parseResponse(response: HttpResponse): SetTalteRixModeStateResponse? {
        val responseBody = response.body
        val inputStream = responseBody?.byteStream()

        val isDebug = buildConfigOf(this).isDebug
        val inputStreamReader = InputStreamReader(
            inputStream, Charset.forName("UTF-8")
        )

        val reader = BufferedReader(inputStreamReader)
        // Lines are joined without separators; for example, the lines {"Success": and true} become
        // {"Success":true}, which is still valid JSON.
        val sb = StringBuilder()
        var line: String?

        // Reads until the end of the stream or the first empty line
        while (reader.readLine().also { line = it } != null) {
            if (line!!.isEmpty()) {
                break
            }
            sb.append(line)
        }

        // Closing the reader chain before parsing is possible because the text is fully buffered;
        // the response is closed only after decoding.
        inputStream?.close()
        inputStreamReader.close()
        reader.close()

        val responseString = sb.toString()

        if (isDebug) {
            Logger2.logInfoPii(responseString)
        }

        // If the body has no lines or its first line is empty, responseString is "" and Moshi
        // throws EOFException instead of returning null.
        val result = JSONParser.moshi
            .adapter(SetTalteRixModeStateResponse::class.java).fromJson(responseString)

        response.close()
        return result
    }
}
