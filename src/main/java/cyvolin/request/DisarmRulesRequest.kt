/*
 * Builds the "DisarmRules" session request for selected rules and decodes the reply into a
 * DisarmRulesResponse. Both the pause duration and the rule ids are fixed as parameters in the
 * constructor. parseResponse turns the body into text, logs it in debug builds and decodes it with
 * the shared Moshi adapter for that type.
 */
package cyvolin.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.DisarmRulesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response as HttpResponse

class DisarmRulesRequest(customerId : Int, pauseDuration: Int, ruleIds: List<String>)
    : BaseSessionRequest<DisarmRulesResponse>(customerId) {

    init {
        addParameter("PauseDuration", pauseDuration.toString())
        // With pauseDuration 15 and ruleIds ["3", "9"], the two parameters are "15" and "3,9". An
        // empty id list gives an empty RuleIds value.
        addParameter("RuleIds", ruleIds.joinToString(separator = ","))
    }

    override fun isJsonRequest() = true

    override fun getActionName() = "DisarmRules"

    override fun parseResponse(response : HttpResponse): DisarmRulesResponse? {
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

        val parsed = JSONParser.moshi.adapter(DisarmRulesResponse::class.java).fromJson(jsonBody)

        response.close()

        return parsed
    }
}
