/*
 * Builds a JSON session request that turns protection on or off for a group of clip ids, then
 * parses the reply with Moshi. Each constructor stores two parameters: the joined ids, and the
 * flag as "true" or "false". parseResponse then reads the body text and maps it to
 * ProtectZalnoZaResponse.
 */
package app.video.request

import app.security.WebRequest
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.ProtectZalnoZaResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

class ProtectZalnoZaRequest : BaseSessionRequest<ProtectZalnoZaResponse> {

    companion object {}

    constructor(customerId: Int, clipIds: ArrayList<Long>, protectOn: Boolean) : super(customerId) {
        addParameter("EventIds", StringUtils.joinLongs(clipIds))
        addParameter("ProtectOn", protectOn.toString())
    }

    /**
     * Takes the same parameters as the ArrayList constructor, but a Set brings no duplicate ids
     * and follows the set's own iteration order.
     */
    constructor(customerId: Int, clipIds: Set<Long>, protectOn: Boolean) : super(customerId) {
        addParameter("EventIds", StringUtils.joinLongs(clipIds))
        addParameter("ProtectOn", protectOn.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "ProtectZalnoZa"
    }

    override fun parseResponse(response: Response): ProtectZalnoZaResponse? {
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        // A response with no body makes the !! throw a NullPointerException before any reading.
        val reader = InputStreamReader(stream!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads lines until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // readLine drops line endings, so two lines such as {"a": and 1} are joined into
            // {"a":1} with nothing between them.
            builder.append(line)
        }
        stream.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = JSONParser.moshi.adapter(ProtectZalnoZaResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
