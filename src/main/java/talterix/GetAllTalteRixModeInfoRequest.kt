/*
 * Defines the session request for the GetAllTalteRixModeInfo action for one customer and marks it
 * as a JSON request. parseResponse reads the HTTP body as UTF-8 text and logs that text in debug
 * builds. It then decodes the text into the response model with the shared Moshi instance.
 */
package talterix

import app.security.WebRequest.Companion.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.GetAllTalteRixModeInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import app.util4.Logger2

class GetAllTalteRixModeInfoRequest(customerId: Int) :
    BaseSessionRequest<GetAllTalteRixModeInfoResponse>(customerId) {
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String = "GetAllTalteRixModeInfo"

    override fun parseResponse(response: HttpResponse): GetAllTalteRixModeInfoResponse? {
        val responseBody = response.body
        val inputStream = responseBody?.byteStream()

        val isDebug = buildConfigOf(this).isDebug
        val inputStreamReader = InputStreamReader(
            inputStream, Charset.forName("UTF-8")
        )

        val reader = BufferedReader(inputStreamReader)
        // Lines are appended with no separator, so a body split into the lines { and "a":1}
        // becomes {"a":1}, which still parses because JSON needs no line breaks.
        val sb = StringBuilder()
        var line: String?

        // Reads until the end of the stream or the first empty line
        while (reader.readLine().also { line = it } != null) {
            if (line!!.isEmpty()) {
                break
            }
            sb.append(line)
        }

        // The streams are closed before parsing because the whole text is already buffered; the
        // response itself is closed only after decoding.
        inputStream?.close()
        inputStreamReader.close()
        reader.close()

        val responseString = sb.toString()

        // The raw body goes to the PII logger only in debug builds.
        if (isDebug) {
            Logger2.logInfoPii(responseString)
        }

        // Moshi returns null when the text is the JSON literal null. It throws on malformed JSON
        // or on a body that does not fit the model, and it throws EOFException on an empty string.
        val result = JSONParser.moshi
            .adapter(GetAllTalteRixModeInfoResponse::class.java).fromJson(responseString)

        response.close()
        return result
    }
}
