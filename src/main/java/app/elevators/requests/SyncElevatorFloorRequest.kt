/*
 * Sends the SyncElevatorFloor action for one device and parses the reply into a
 * SyncElevatorFloorResponse. The constructor attaches the device id, and parseResponse reads the
 * body as UTF-8, logs it in debug builds, and parses it with the shared Moshi instance.
 */
package app.elevators.requests

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.elevators.webservices.response.SyncElevatorFloorResponse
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
 * This request syncs the floor on demand.
 */
class SyncElevatorFloorRequest(customerId: Int, deviceId: Int) :
    BaseSessionRequest<SyncElevatorFloorResponse>(customerId) {

    /**
     * Registers the device id as a decimal string at construction; for example, 7 becomes "7".
     */
    init {
        addParameter("DeviceId", deviceId.toString())
    }

    override fun isJsonRequest() = true

    override fun getActionName() = "SyncElevatorFloor"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): SyncElevatorFloorResponse? {
        val parser = JSONParser
        val isDebugBuild = WebRequest.buildConfigOf(this).isDebug
        val inputStream: InputStream? = response.body?.byteStream()
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val responseBuffer = BufferedReader(inputStreamReader)
        val body = StringBuilder()
        var line: String?
        while (true) {
            // An empty line ends the read the same way end of stream does, so any text after a
            // blank line is dropped before parsing.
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
            Logger2.logInfoPii(stringBody)
        }
        // The adapter is created on each call from JSONParser's Moshi; a body holding the JSON
        // literal null yields a null result.
        val parsed = parser.moshi.adapter(SyncElevatorFloorResponse::class.java).fromJson(stringBody)
        // The Response is closed only after the body has been read and parsed.
        response.close()
        return parsed
    }
}
