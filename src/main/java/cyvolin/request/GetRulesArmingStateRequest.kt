/*
 * Builds the "GetRulesArmingState" query for one customer and decodes the reply into a
 * GetRulesArmingStateResponse. parseResponse reads the UTF-8 body into a single string and logs it
 * in debug builds. It then closes the streams, decodes the text with the shared Moshi instance,
 * and closes the HTTP response before returning the parsed value.
 */
package cyvolin.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetRulesArmingStateResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response as HttpResponse

class GetRulesArmingStateRequest(customerId : Int)
    : BaseSessionRequest<GetRulesArmingStateResponse>(customerId) {

    override fun isJsonRequest() = true

    override fun getActionName() = "GetRulesArmingState"

    override fun parseResponse(response : HttpResponse): GetRulesArmingStateResponse? {
        val input = response.body?.byteStream()
        // The debug flag is read before any body text is consumed and only decides whether the raw
        // JSON reaches Logger2.
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(input, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the body or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        input?.close()
        reader.close()
        bufferedReader.close()
        // Whitespace at the start or end of a line is kept, and Moshi ignores it around JSON
        // tokens.
        val jsonBody = builder.toString()
        if (isDebug) {
            Logger2.log(jsonBody)
        }

        val parsed = JSONParser.moshi.adapter(GetRulesArmingStateResponse::class.java).fromJson(jsonBody)

        response.close()

        return parsed
    }
}
