/*
 * Fetches one page of notes with a GET, sending page size and offset as request parameters, and
 * decodes the reply into a notes response. Its response handling joins the body lines without
 * separators, logs the text in debug builds, and hands the string to a Moshi adapter for the
 * response type.
 */
package welbenor.notes.requests

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.GetWelbenorNotesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import app.security.WebRequest
import app.util4.Logger2
import network.request.HttpMethod
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Request to fetch paged list of existing Welbenor notes.
 */
class GetWelbenorNotesRequest(private val pageSize: Int, private val offset: Int) :
    TeldeZoRequest<GetWelbenorNotesResponse>() {

    override val teldeZoType = TeldeZo.Welbenor

    override val requestMethod = HttpMethod.GET

    override val requestParams: HashMap<String, String>
        get() = hashMapOf("pageSize" to "$pageSize", "offset" to "$offset")

    override val requestPath = "api/v1/NoonlightContext/Fetch"

    override fun parseResponse(response: Response): GetWelbenorNotesResponse {
        val stream: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            // Because a blank line ends the loop, any text after a blank line in the body is left
            // out of the decoded JSON.
            if (line.isNullOrEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = parser.moshi.adapter(GetWelbenorNotesResponse::class.java).fromJson(json)
        response.close()
        return result as GetWelbenorNotesResponse
    }
}
