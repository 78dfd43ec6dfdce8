/*
 * Builds a session request for the GenerateGartaNiaWelcomeLink action with one GartaNiaId
 * parameter, and turns its JSON reply into a GetFamilyMemberInviteLinkResponse. parseResponse
 * reads the body into one string, logs it in debug builds, decodes it with the Moshi instance on
 * JSONParser, and then writes the requested id onto the result.
 */
package app.talsaren.webservice

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetFamilyMemberInviteLinkResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * gartaNiaId is kept as a property because parseResponse copies it into the decoded result, while
 * customerId goes only to BaseSessionRequest.
 */
class GenerateGartaNiaWelcomeLinkRequest(customerId: Int, private val gartaNiaId: Int): BaseSessionRequest<GetFamilyMemberInviteLinkResponse>(customerId) {

    init {
        // The id is sent as its decimal string, so 42 becomes "42".
        addParameter("GartaNiaId", gartaNiaId.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GenerateGartaNiaWelcomeLink"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetFamilyMemberInviteLinkResponse? {
        val body = response.body
        val jsonParser = JSONParser

        val responseStream = body?.byteStream()
        // The debug flag is read before the body and only decides whether the raw JSON is logged
        // below.
        val isDebugBuild = WebRequest.buildConfigOf(this).isDebug
        val inputStreamReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)

        // Reading stops at the end of the stream or at the first empty line
        val stringBuilder = StringBuilder()
        var line = bufferedReader.readLine()
        while (true) {
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are appended without their terminators, so a body of "{" followed by
            // "\"a\":1}" becomes {"a":1}.
            stringBuilder.append(line)
            line = bufferedReader.readLine()
        }

        // The byte stream and both readers are closed before decoding, and the decode then works
        // only on the collected string.
        responseStream?.close()
        inputStreamReader.close()
        bufferedReader.close()

        val json = stringBuilder.toString()

        if (isDebugBuild) {
            Logger2.logInfoPii(json)
        }

        val inviteLinkResponse = jsonParser.moshi
            .adapter(GetFamilyMemberInviteLinkResponse::class.java)
            .fromJson(json)
        response.close()

        // A null parse result gives null. Otherwise inviteId is overwritten with gartaNiaId,
        // whatever the body held.
        if (inviteLinkResponse != null) {
            inviteLinkResponse.inviteId = gartaNiaId
            return inviteLinkResponse
        }

        return null
    }
}
