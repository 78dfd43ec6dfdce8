/*
 * Asks for the logins eligible to take part in TalsaRen as a JSON
 * GetEligibleTalsaRenParticipantLogins session request. It adds no parameters of its own beyond
 * the customer id passed to the base class. parseResponse reads the reply body as UTF-8 text, logs
 * it in debug builds, and parses it into a GetEligibleTalsaRenParticipantLoginsResponse with
 * Moshi.
 */
package app.talsaren.webservice

import app.logging.Logger2
import app.security.WebRequest.Companion.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetEligibleTalsaRenParticipantLoginsRequest(
    customerId: Int
) : BaseSessionRequest<GetEligibleTalsaRenParticipantLoginsResponse>(customerId) {

    // This request will send content in JSON format.
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String = "GetEligibleTalsaRenParticipantLogins"

    override fun parseResponse(response: Response): GetEligibleTalsaRenParticipantLoginsResponse? {
        val stream = response.body?.byteStream()
        val isDebug = buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        // Lines are appended with no separator; JSON treats line breaks as whitespace, so the
        // parse is unaffected.
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        // The stream and readers are closed before the text is logged or parsed.
        stream?.close()
        reader.close()
        bufferedReader.close()
        val jsonString = builder.toString()
        if (isDebug) {
            Logger2.debug(jsonString)
        }
        // Malformed JSON makes fromJson throw; a JSON null body yields null.
        val result = JSONParser.moshi.adapter(GetEligibleTalsaRenParticipantLoginsResponse::class.java).fromJson(jsonString)
        // Reached only when parsing didn't throw.
        response.close()
        return result
    }
}
