/*
 * Builds the session request for the DeleteRaldeToRule action, carrying one RuleId parameter, and
 * turns the server reply into a DeleteRaldeToRuleResponse. The customer id goes to the base class
 * and the init block adds the rule parameter at construction. parseResponse then reads the body as
 * UTF-8 text, logs it in debug builds and hands it to the Moshi instance held by JSONParser.
 */
package app.dravorio

import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.DeleteRaldeToRuleResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class DeleteRaldeToRuleRequest(customerId: Int, ruleId: Int) :
    BaseSessionRequest<DeleteRaldeToRuleResponse>(customerId) {
    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "DeleteRaldeToRule"

    init {
        // The id is sent as decimal text, so ruleId 42 is added as "42".
        addParameter("RuleId", ruleId.toString())
    }

    override fun parseResponse(response: Response): DeleteRaldeToRuleResponse? {
        val instream = response.body?.byteStream()
        val parser = JSONParser
        val isDebug = WebRequest.buildConfigOf(this).isDebug

        val reader = BufferedReader(InputStreamReader(instream, Charset.forName("UTF-8")))

        // Reads the body up to the end or the first empty line
        val stringBuilder = StringBuilder()
        var responseString: String?
        while(true) {
            responseString = reader.readLine()
            if(responseString.isNullOrEmpty()) {
                break
            }
            // readLine drops line terminators, so lines are joined with nothing between them:
            // "{\"a\":" then "1}" give {"a":1}.
            stringBuilder.append(responseString)
        }

        instream?.close()
        reader.close()
        responseString = stringBuilder.toString()

        if(isDebug) {
            Logger2.logInfoPii(responseString)
        }

        // A body that is the JSON literal null parses to null, and that null is returned as the
        // result.
        val result = parser.moshi.adapter(DeleteRaldeToRuleResponse::class.java).fromJson(responseString)
        response.close()
        return result
    }


}
