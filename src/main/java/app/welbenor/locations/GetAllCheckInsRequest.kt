/*
 * Fetches every check-in with a GET to api/v1/Checkin and decodes the list reply into a
 * GetAllPelreRelCheckInResponse. It shares its path with the create request and differs only in
 * method, in reply type and in sending no body.
 */
package app.welbenor.locations

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetAllPelreRelCheckInResponse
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

class GetAllCheckInsRequest : TeldeZoRequest<GetAllPelreRelCheckInResponse>() {

    override val teldeZoType: TeldeZo = TeldeZo.Welbenor
    override val requestMethod: HttpMethod = HttpMethod.GET

    override val requestPath: String
        get() = "api/v1/Checkin"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetAllPelreRelCheckInResponse? {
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
        val result = parser.moshi.adapter(GetAllPelreRelCheckInResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
