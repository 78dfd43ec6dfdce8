/*
 * Sends the UnlockElevatorFloor action for one device and turns the reply into an
 * UnlockElevatorFloorResponse. The device id goes in as a parameter when the object is built, and
 * parseResponse collects the UTF-8 body, logs it in debug builds, and parses it with Moshi.
 */
package app.elevators.requests

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.elevators.webservices.response.UnlockElevatorFloorResponse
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
 * This request unlocks the elevator floor based on the [deviceId].
 */
class UnlockElevatorFloorRequest(customerId: Int, deviceId: Int) :
    BaseSessionRequest<UnlockElevatorFloorResponse>(customerId) {

    /**
     * Added during construction as the decimal text of deviceId, so 1203 is sent as "1203".
     */
    init {
        addParameter("DeviceId", deviceId.toString())
    }

    override fun isJsonRequest() = true

    override fun getActionName() = "UnlockElevatorFloor"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): UnlockElevatorFloorResponse? {
        val parser = JSONParser
        val isDebugBuild = WebRequest.buildConfigOf(this).isDebug
        val inputStream: InputStream? = response.body?.byteStream()
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val responseBuffer = BufferedReader(inputStreamReader)
        val body = StringBuilder()
        var line: String?
        while (true) {
            // Text is collected line by line with no separator until end of stream or the first
            // empty line.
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
            // Logging of the full body is limited to debug builds.
            Logger2.logInfoPii(stringBody)
        }
        // Moshi yields null for a body that is the JSON literal null, and the caller receives that
        // null.
        val parsed = parser.moshi.adapter(UnlockElevatorFloorResponse::class.java).fromJson(stringBody)
        response.close()
        return parsed
    }
}
