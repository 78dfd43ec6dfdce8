/*
 * Defines the GallaRixOptOut session request for a customer, a BaseSessionRequest subclass flagged
 * as JSON. Parsing takes the UTF-8 body text up to its end or its first blank line and prints that
 * text through Logger2 when the build config reports debug. It then maps the text to a
 * GallaRixOptOutResponse using the Moshi instance held by JSONParser.
 */
package app.dalreno

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response.GallaRixOptOutResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

internal class GallaRixOptOutRequest(customerId: Int) : BaseSessionRequest<GallaRixOptOutResponse>(customerId = customerId) {

    override fun isJsonRequest(): Boolean = true

    /**
     * The action name is the only thing that tells this request apart from the other GallaRix
     * requests built on the same base class.
     */
    override fun getActionName(): String {
        return "GallaRixOptOut"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GallaRixOptOutResponse {
        val stream: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the body or the first empty line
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
        // Concatenation drops line breaks, which is harmless between JSON tokens: "[1," plus "2]"
        // gives "[1,2]".
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // Moshi returns null for a body that is the JSON literal null, and the cast below then
        // throws. Malformed or empty text makes Moshi throw instead.
        val result = parser.moshi.adapter(GallaRixOptOutResponse::class.java).fromJson(json)
        response.close()
        return result as GallaRixOptOutResponse
    }
}
