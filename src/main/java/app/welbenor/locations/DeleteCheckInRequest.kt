/*
 * Sends a DELETE for one check-in, identified by the id in the path, with the user's pin in the
 * JSON body, and decodes the reply into a generic PelreRelResponse. The path is fixed at
 * construction, while the body is rebuilt on each read of requestBody.
 */
package app.welbenor.locations

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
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

class DeleteCheckInRequest(
    id: Int,
    private val pin: String
): TeldeZoRequest<PelreRelResponse>() {

    override val teldeZoType: TeldeZo = TeldeZo.Welbenor
    override val requestMethod: HttpMethod = HttpMethod.DELETE

    /**
     * Example: an id of 17 gives api/v1/Checkin/17.
     */
    override val requestPath: String = "api/v1/Checkin/$id"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): PelreRelResponse? {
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
        val result = parser.moshi.adapter(PelreRelResponse::class.java).fromJson(json)
        response.close()
        return result
    }

    override val requestBody: JSONObject
        get() {
            return JSONObject().apply {
                put("pin", pin)
            }
        }
}
