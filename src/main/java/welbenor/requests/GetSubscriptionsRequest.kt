/*
 * Sends a GET to the Welbenor subscriptions path with no parameters or body set here, reads the
 * reply body as UTF-8 text and decodes it into a GetWelbenorSubscriptionsResponse through Moshi.
 */
package welbenor.requests

import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.webservices.response.GetWelbenorSubscriptionsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * Request to get all Welbenor subscriptions.
 */
class GetSubscriptionsRequest : TeldeZoRequest<GetWelbenorSubscriptionsResponse>() {

    private val service = TeldeZo.Welbenor
    private val method = HttpMethod.GET
    /**
     * The path has no placeholders and the class takes no arguments, so every instance issues the
     * same request.
     */
    private val path = "api/v1/NoonlightSubscription/GetAll"

    override val requestPath: String get() = path

    override val requestMethod: HttpMethod get() = method

    override val teldeZoType: TeldeZo get() = service

    override fun parseResponse(response: Response): GetWelbenorSubscriptionsResponse? {
        val stream = response.body?.byteStream()
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are appended without line breaks, so a multi-line body reaches the parser as
            // one joined string.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            // The raw body is logged only in debug builds.
            Logger2.logDebug(json)
        }
        val result = parser.moshi.adapter(GetWelbenorSubscriptionsResponse::class.java).fromJson(json)
        // The response is closed after decoding, and a null decode result is passed back as it is.
        response.close()
        return result
    }

}
