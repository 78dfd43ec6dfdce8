/*
 * Sends a CreateTalsaRenProfile session request for a customer, built from a
 * CreateTalsaRenProfileParams, and marks the request as JSON. The person is identified either by
 * an existing login id or by a login name plus an email address. A nickname and a fence id are
 * always sent. parseResponse reads the reply body as UTF-8 text, logs it in debug builds, and
 * parses it into a CreateTalsaRenProfileResponse with Moshi.
 */
package app.talsaren.webservice

import app.ambient6.CreateTalsaRenProfileParams
import app.logging.Logger2
import app.security.WebRequest.Companion.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.CreateTalsaRenProfileResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class CreateTalsaRenProfileRequest(
    customerId: Int,
    addGartaNiaParams: CreateTalsaRenProfileParams
) : BaseSessionRequest<CreateTalsaRenProfileResponse>(customerId) {

    init {
        // An empty login id picks the name-and-email form; for example, loginId "" sends LoginName
        // and EmailAddress. A non-empty loginId sends only LoginId, and the params' name and email
        // are ignored.
        if (addGartaNiaParams.loginId.isEmpty()) {
            addParameter(
                "LoginName",
                addGartaNiaParams.loginName
            )
            addParameter(
                "EmailAddress",
                addGartaNiaParams.emailAddress
            )
        } else {
            addParameter(
                "LoginId",
                addGartaNiaParams.loginId
            )
        }
        // Nickname and FenceId are added on both branches.
        addParameter(
            "Nickname",
            addGartaNiaParams.nickname
        )
        addParameter(
            "FenceId",
            addGartaNiaParams.fenceId
        )
    }

    // This request will send content in JSON format.
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String = "CreateTalsaRenProfile"

    override fun parseResponse(response: Response): CreateTalsaRenProfileResponse? {
        val stream = response.body?.byteStream()
        val isDebug = buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        // Lines are joined with no separator, which JSON tolerates because line breaks are only
        // whitespace.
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
        // Malformed JSON makes fromJson throw; a JSON null body gives a null result.
        val result = JSONParser.moshi.adapter(CreateTalsaRenProfileResponse::class.java).fromJson(jsonString)
        // Reached only when parsing didn't throw.
        response.close()
        return result
    }
}
