/*
 * Device request for the ManualSirenStop action, tied to one customer id and one device id and
 * flagged as JSON. parseResponse reads the UTF-8 body line by line until end of stream or an empty
 * line, gluing the lines together without separators. In debug builds the text is logged. It is
 * then parsed into a StopSirenResponse with the shared Moshi instance, and the response is closed
 * afterwards.
 */
package app.siren.request

import app.security.WebRequest
import app.util4.Logger2
import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.StopSirenResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

class StopSirenRequest(customerId: Int, deviceId: Int) : DeviceRequest<StopSirenResponse>(customerId, deviceId) {
    override fun getActionName(): String = "ManualSirenStop"

    override fun isJsonRequest(): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): StopSirenResponse {
        val responseStream = response.body?.byteStream()
        val debugMode = WebRequest.buildConfigOf(this).isDebug

        val bufferedReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val bufferedContents = BufferedReader(bufferedReader)
        val currentLine = StringBuilder()
        // Reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedContents.readLine()
            // A blank line ends reading early, so a body of {"x":1}, a blank line, then more text
            // parses only {"x":1}.
            if (line == null || line.isEmpty()) {
                break
            }
            currentLine.append(line)
        }
        responseStream?.close()
        bufferedReader.close()
        bufferedContents.close()
        val responseBody = currentLine.toString()

        if (debugMode) {
            Logger2.logInfoPii(responseBody)
        }

        val moshi = JSONParser.moshi.adapter(StopSirenResponse::class.java)
        val result = moshi.fromJson(responseBody)
        response.close()
        // This cast throws when Moshi returns null.
        return result as StopSirenResponse
    }
}
