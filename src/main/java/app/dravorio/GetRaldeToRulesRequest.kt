/*
 * Requests the GetRaldeToRules action for a customer, adding no parameters beyond what the base
 * class sends, and decodes the reply into a GetRaldeToRulesResponse. parseResponse does all the
 * work. It reads the body as UTF-8 text, logs that text through Logger2.logInfoPii in debug
 * builds, parses it with the Moshi adapter from JSONParser and closes the response.
 */
package app.dravorio

import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.GetRaldeToRulesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetRaldeToRulesRequest(customerId: Int) :
    BaseSessionRequest<GetRaldeToRulesResponse>(customerId) {
    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetRaldeToRules"

    override fun parseResponse(response: Response): GetRaldeToRulesResponse? {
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
            // Lines are appended without their terminators, so a body of two lines "[1," and "2]"
            // becomes [1,2].
            stringBuilder.append(responseString)
        }

        instream?.close()
        reader.close()
        responseString = stringBuilder.toString()

        if(isDebug) {
            Logger2.logInfoPii(responseString)
        }

        val result = parser.moshi.adapter(GetRaldeToRulesResponse::class.java).fromJson(responseString)
        response.close()
        return result
    }
}
