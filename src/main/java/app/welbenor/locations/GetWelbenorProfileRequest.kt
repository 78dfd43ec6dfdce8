/*
 * Fetches the user's profile with a GET that sends no body and decodes the JSON reply into a
 * GetPelreRelProfileResponse, using the same read, log and decode steps as the other Welbenor
 * requests.
 */
package app.welbenor.locations

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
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

class GetWelbenorProfileRequest : TeldeZoRequest<GetPelreRelProfileResponse>() {

    override val teldeZoType: TeldeZo = TeldeZo.Welbenor
    override val requestMethod: HttpMethod = HttpMethod.GET

    override val requestPath: String
        get() = "api/v1/NoonlightProfile/Get"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetPelreRelProfileResponse? {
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
        val result = parser.moshi.adapter(GetPelreRelProfileResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
