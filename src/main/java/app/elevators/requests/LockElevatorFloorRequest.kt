/*
 * Sends the LockElevatorFloor action for one device and parses the reply into a
 * LockElevatorFloorResponse. The device id is attached as a request parameter at construction, and
 * parseResponse follows the same read, debug-log and Moshi-parse sequence as the other elevator
 * requests.
 */
package app.elevators.requests

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.elevators.webservices.response.LockElevatorFloorResponse
import teldezo.request.BaseSessionRequest
import app.security.WebRequest
import app.util4.Logger2
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * This request locks the elevator floor based on the [deviceId].
 */
class LockElevatorFloorRequest(customerId: Int, deviceId: Int) :
    BaseSessionRequest<LockElevatorFloorResponse>(customerId) {

    /**
     * Runs once per instance, so the parameter is in place before the base class uses it; for
     * example, a deviceId of 42 is sent as the string "42".
     */
    init {
        addParameter("DeviceId", deviceId.toString())
    }

    override fun isJsonRequest() = true

    override fun getActionName() = "LockElevatorFloor"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): LockElevatorFloorResponse? {
        val parser = JSONParser
        val isDebugBuild = WebRequest.buildConfigOf(this).isDebug
        val inputStream: InputStream? = response.body?.byteStream()
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val responseBuffer = BufferedReader(inputStreamReader)
        val body = StringBuilder()
        var line: String?
        while (true) {
            // Reading stops at end of stream or at the first empty line, and the kept lines are
            // joined with no newline between them.
            line = responseBuffer.readLine()
            if (line?.isNotEmpty() == true) {
                body.append(line)
            } else {
                break
            }
        }
        inputStream?.close()
        inputStreamReader.close()
        responseBuffer.close()
        val stringBody = body.toString()
        if (isDebugBuild) {
            // The raw body is logged only when the build config reports a debug build.
            Logger2.logInfoPii(stringBody)
        }
        // Moshi returns null when the body is the JSON literal null, and that null is returned as
        // is.
        val parsed = parser.moshi.adapter(LockElevatorFloorResponse::class.java).fromJson(stringBody)
        response.close()
        return parsed
    }
}
