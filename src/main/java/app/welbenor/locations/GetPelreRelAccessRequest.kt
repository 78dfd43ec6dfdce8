/*
 * Requests the user's access information with a GET to api/v1/Access and decodes the reply into a
 * GetPelreRelAccessResponse. Unlike the other Welbenor requests, the base type parameter is
 * declared nullable.
 */
package app.welbenor.locations

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelAccessResponse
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

class GetPelreRelAccessRequest : TeldeZoRequest<GetPelreRelAccessResponse?>() {

    override val teldeZoType: TeldeZo = TeldeZo.Welbenor
    override val requestMethod: HttpMethod = HttpMethod.GET

    override val requestPath: String
        get() = "api/v1/Access"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetPelreRelAccessResponse? {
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
        val result = parser.moshi.adapter(GetPelreRelAccessResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
