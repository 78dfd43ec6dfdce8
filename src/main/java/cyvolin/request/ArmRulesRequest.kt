/*
 * Builds the "ArmRules" session request for a chosen set of rule ids and decodes the reply into an
 * ArmRulesResponse. The ids are fixed as one parameter at construction. parseResponse follows the
 * same steps as the other request classes here: it reads the body, logs it in debug builds and
 * decodes it with Moshi.
 */
package cyvolin.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.ArmRulesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response as HttpResponse

class ArmRulesRequest(customerId : Int, ruleIds: List<String>)
    : BaseSessionRequest<ArmRulesResponse>(customerId) {

    init {
        // Ids are joined with commas and no spaces, so ["12", "7"] becomes "12,7". An empty list
        // gives an empty string.
        addParameter("RuleIds", ruleIds.joinToString(separator = ","))
    }

    override fun isJsonRequest() = true

    override fun getActionName() = "ArmRules"

    override fun parseResponse(response : HttpResponse): ArmRulesResponse? {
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

        // An empty or malformed body makes Moshi throw rather than return null.
        val parsed = JSONParser.moshi.adapter(ArmRulesResponse::class.java).fromJson(jsonBody)

        response.close()

        return parsed
    }
}
