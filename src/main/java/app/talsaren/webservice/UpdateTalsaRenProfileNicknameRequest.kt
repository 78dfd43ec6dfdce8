/*
 * Renames a profile by sending the UpdateTalsaRenProfileNickname action with GartaNiaId and
 * Nickname parameters. parseResponse reads the body into one string, logs it in debug builds, and
 * decodes it with JSONParser's Moshi adapter into an UpdateTalsaRenProfileNicknameResponse. The
 * result is returned without checks.
 */
package app.talsaren.webservice

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.UpdateTalsaRenProfileNicknameResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class UpdateTalsaRenProfileNicknameRequest(customerId: Int, gartaNiaId: Int, nickname: String): BaseSessionRequest<UpdateTalsaRenProfileNicknameResponse>(customerId) {

    init {
        addParameter("GartaNiaId", gartaNiaId.toString())
        // The nickname is added exactly as given, with no trimming or validation in this class.
        addParameter("Nickname", nickname)
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "UpdateTalsaRenProfileNickname"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): UpdateTalsaRenProfileNicknameResponse? {
        val body = response.body
        val jsonParser = JSONParser

        val responseStream = body?.byteStream()
        // The debug flag is read before the body and only decides whether the body is logged.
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
            // Lines are appended without terminators, so "{" then "}" yields the text {}.
            stringBuilder.append(line)
            line = bufferedReader.readLine()
        }

        responseStream?.close()
        inputStreamReader.close()
        bufferedReader.close()

        val json = stringBuilder.toString()

        if (isDebugBuild) {
            // The raw reply is logged through logInfoPii only when the build is a debug build.
            Logger2.logInfoPii(json)
        }

        val nicknameResponse = jsonParser.moshi
            .adapter(UpdateTalsaRenProfileNicknameResponse::class.java)
            .fromJson(json)
        response.close()
        return nicknameResponse
    }
}
