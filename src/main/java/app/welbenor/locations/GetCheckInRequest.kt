/*
 * Fetches one check-in by id with a GET and decodes the reply into the same
 * GetPelreRelCheckInResponse type that the create and update requests use.
 */
package app.welbenor.locations

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelCheckInResponse
import app.security.WebRequest
import app.util4.Logger2 as Logger
import app.welvalor.TeldeZo
import network.request.HttpMethod
import teldezo.request.TeldeZoRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetCheckInRequest(id: Int) : TeldeZoRequest<GetPelreRelCheckInResponse>() {

    override val teldeZoType: TeldeZo = TeldeZo.Welbenor
    override val requestMethod: HttpMethod = HttpMethod.GET

    /**
     * The path is computed once at construction; for example, id 5 gives api/v1/Checkin/5.
     */
    override val requestPath: String = "api/v1/Checkin/$id"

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
}
