/*
 * Session request for the GetAllSirenDevices action that marks itself as JSON and turns the HTTP
 * reply into a GetAllSirenDeviceResponse. parseResponse reads the body as UTF-8 text line by line
 * and stops at end of stream or at the first empty line, so anything after a blank line is
 * dropped. The raw text is logged only in debug builds, then decoded with the shared Moshi
 * instance before the response is closed.
 */
package app.siren.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.GetAllSirenDeviceResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

class GetAllSirenDevicesRequest constructor(
    customerId: Int
) : BaseSessionRequest<GetAllSirenDeviceResponse>(customerId) {

    override fun getActionName(): String = "GetAllSirenDevices"

    override fun isJsonRequest(): Boolean = true

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetAllSirenDeviceResponse {
        val responseStream = response.body?.byteStream()
        val debugMode = WebRequest.buildConfigOf(this).isDebug

        val bufferedReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val bufferedContents = BufferedReader(bufferedReader)
        val currentLine = StringBuilder()
        // Reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedContents.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are joined with no separator, so a body sent as two lines, {"a": and 1},
            // becomes {"a":1}.
            currentLine.append(line)
        }
        responseStream?.close()
        bufferedReader.close()
        bufferedContents.close()
        val responseBody = currentLine.toString()

        if (debugMode) {
            Logger2.logInfoPii(responseBody)
        }

        val moshi = JSONParser.moshi.adapter(GetAllSirenDeviceResponse::class.java)
        val result = moshi.fromJson(responseBody)
        response.close()
        // If fromJson yields null, for example for a body that is the JSON literal null, this cast
        // throws instead of returning.
        return result as GetAllSirenDeviceResponse
    }
}
