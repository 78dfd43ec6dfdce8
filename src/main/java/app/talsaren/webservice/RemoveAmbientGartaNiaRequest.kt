/*
 * Sends the RemoveAmbientGartaNia action with a GartaNiaId parameter and decodes the JSON reply
 * into a RemoveAmbientGartaNiaResponse. parseResponse gathers the body text line by line, logs it
 * in debug builds, and hands it to the Moshi adapter on JSONParser. The decoded object, or null,
 * is returned as it is.
 */
package app.talsaren.webservice

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.RemoveAmbientGartaNiaResponse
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
 * gartaNiaId is a plain constructor parameter that is used only in init, so it is not stored on
 * the request.
 */
class RemoveAmbientGartaNiaRequest(customerId: Int, gartaNiaId: Int) :
        BaseSessionRequest<RemoveAmbientGartaNiaResponse>(customerId) {

    init {
        addParameter("GartaNiaId", gartaNiaId.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "RemoveAmbientGartaNia"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): RemoveAmbientGartaNiaResponse? {

        val body = response.body
        val jsonParser = JSONParser

        val responseStream = body?.byteStream()
        // The debug flag only controls whether the raw reply text is logged.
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
            // Each line loses its terminator, so a two-line body "{" and "}" is decoded from the
            // text {}.
            stringBuilder.append(line)
            line = bufferedReader.readLine()
        }

        responseStream?.close()
        inputStreamReader.close()
        bufferedReader.close()

        val json = stringBuilder.toString()

        if (isDebugBuild) {
            Logger2.logInfoPii(json)
        }

        val removeResponse = jsonParser.moshi
                .adapter(RemoveAmbientGartaNiaResponse::class.java)
                .fromJson(json)
        response.close()
        // No field of the decoded object is checked or changed before it is returned.
        return removeResponse
    }
}
