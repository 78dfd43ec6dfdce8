/*
 * Builds the "DisarmAllRules" session request, which carries one pause duration, and decodes the
 * reply into a DisarmAllRulesResponse. The duration is stored as a parameter at construction, so
 * it must be known before the request is created. parseResponse then reads the UTF-8 body, logs it
 * only when the build config reports debug, and decodes it with the shared Moshi instance.
 */
package cyvolin.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.DisarmAllRulesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response as HttpResponse

class DisarmAllRulesRequest(customerId : Int, pauseDuration: Int)
    : BaseSessionRequest<DisarmAllRulesResponse>(customerId) {

    init {
        // The integer is sent as its decimal text, so 30 becomes "30" and a negative value keeps
        // its minus sign.
        addParameter("PauseDuration", pauseDuration.toString())
    }

    override fun isJsonRequest() = true

    override fun getActionName() = "DisarmAllRules"

    override fun parseResponse(response : HttpResponse): DisarmAllRulesResponse? {
        val input = response.body?.byteStream()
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
        val jsonBody = builder.toString()
        if (isDebug) {
            Logger2.log(jsonBody)
        }

        val parsed = JSONParser.moshi.adapter(DisarmAllRulesResponse::class.java).fromJson(jsonBody)

        response.close()

        return parsed
    }
}
