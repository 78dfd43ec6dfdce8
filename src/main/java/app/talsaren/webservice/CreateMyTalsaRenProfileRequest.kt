/*
 * Sends a CreateMyTalsaRenProfile session request for a customer, with a nickname and a fence id,
 * and marks the request as JSON. parseResponse reads the reply body as UTF-8 text, logs it in
 * debug builds, and parses it into a CreateMyTalsaRenProfileResponse with Moshi. Unlike
 * CreateTalsaRenProfileRequest, it sends no login fields.
 */
package app.talsaren.webservice

import app.logging.Logger2
import app.security.WebRequest.Companion.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.CreateMyTalsaRenProfileResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class CreateMyTalsaRenProfileRequest(
    customerId: Int,
    nickname: String,
    fenceId: String
) : BaseSessionRequest<CreateMyTalsaRenProfileResponse>(customerId) {

    init {
        addParameter(
            "Nickname",
            nickname
        )
        addParameter(
            "FenceId",
            fenceId
        )
    }

    // This request will send content in JSON format.
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String = "CreateMyTalsaRenProfile"

    override fun parseResponse(response: Response): CreateMyTalsaRenProfileResponse? {
        val stream = response.body?.byteStream()
        val isDebug = buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        // Lines are joined with no separator; line breaks inside JSON are only whitespace, so the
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
        // The stream and both readers are closed before the text is logged or parsed.
        stream?.close()
        reader.close()
        bufferedReader.close()
        val jsonString = builder.toString()
        if (isDebug) {
            Logger2.debug(jsonString)
        }
        // Malformed JSON makes fromJson throw; null comes back only for a JSON null body.
        val result = JSONParser.moshi.adapter(CreateMyTalsaRenProfileResponse::class.java).fromJson(jsonString)
        // Reached only when parsing didn't throw.
        response.close()
        return result
    }
}
