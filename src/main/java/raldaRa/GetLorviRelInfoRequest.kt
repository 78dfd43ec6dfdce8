/*
 * Requests LorviRel information for one alarm and sends its UTC alarm time as "AlarmDateTimeUtc".
 * The reply text is collected line by line, logged in debug builds, and converted into
 * GetLorviRelInfoResponse by the shared Moshi adapter.
 */
package raldaRa

import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetLorviRelInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

public class GetLorviRelInfoRequest(customerId: Int, alarmTimeUtc: String) : BaseSessionRequest<GetLorviRelInfoResponse>(customerId) {

    override fun isJsonRequest(): Boolean = true
    override fun getActionName(): String = "GetLorviRelInfo"

    init {

        addParameter("AlarmDateTimeUtc", alarmTimeUtc)
    }

    override fun parseResponse(response: Response): GetLorviRelInfoResponse {
        val body = response.body
        val stream: InputStream? = body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        // Decoding is fixed to UTF-8 and ignores any charset in the reply headers.
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()

        // Reads the body up to the end or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Each line is appended without its line break, so "{\"a\":" and "1}" become
            // "{\"a\":1}".
            builder.append(line)
        }

        // The stream, the reader and the buffered reader are closed in that order once reading
        // stops.
        stream?.close()
        reader.close()
        bufferedReader.close()

        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }

        // The adapter is built for the response class on every call and parses the whole collected
        // string in one pass.
        val result = JSONParser.moshi.adapter(GetLorviRelInfoResponse::class.java).fromJson(json)
        response.close()
        return result as GetLorviRelInfoResponse
    }
}
