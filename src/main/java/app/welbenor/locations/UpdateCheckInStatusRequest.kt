/*
 * Builds a PUT request that changes a check-in's status, with the id in the path and the status
 * and pin in the JSON body. It decodes the reply into a GetPelreRelCheckInResponse. The path is
 * fixed at construction, while the body is rebuilt on each read.
 */
package app.welbenor.locations

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelCheckInResponse
import app.security.WebRequest
import app.util4.Logger2 as Logger
import app.welvalor.TeldeZo
import network.request.HttpMethod
import org.json.JSONObject
import teldezo.request.TeldeZoRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class UpdateCheckInStatusRequest(
        id: Int,
        private val status: Int, // note this is an integer
        private val pin: String
) : TeldeZoRequest<GetPelreRelCheckInResponse>() {

    override val teldeZoType: TeldeZo = TeldeZo.Welbenor
    override val requestMethod: HttpMethod = HttpMethod.PUT

    /**
     * Example: an id of 9 gives api/v1/Checkin/9/Status.
     */
    override val requestPath: String = "api/v1/Checkin/$id/Status"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetPelreRelCheckInResponse? {
        val stream = response.body?.byteStream()
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads the body up to the first empty line
        while (true) {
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
            Logger.logDebug(json)
        }
        val result = parser.moshi.adapter(GetPelreRelCheckInResponse::class.java).fromJson(json)
        response.close()
        return result
    }

    override val requestBody: JSONObject
        get() {
            return JSONObject().apply {
                // Because status is an Int, it is written as a JSON number; for example, 2 is sent
                // as "status":2, not "2".
                put("status", status)
                put("pin", pin)
            }
        }
}
