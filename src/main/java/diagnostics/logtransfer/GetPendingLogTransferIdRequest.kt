/*
 * Fetches the id of a pending log transfer for a customer and parses the reply into a
 * GetPendingLogTransferIdResponse. It overrides the session request's hooks: the action name and
 * JSON flag describe the call, and parseResponse reads the body as UTF-8 text, logs it in debug
 * builds, then hands it to the shared Moshi adapter.
 */
package diagnostics.logtransfer

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.appdiagnostics.webservice.response.GetPendingLogTransferIdResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetPendingLogTransferIdRequest constructor(
    customerId: Int
) : BaseSessionRequest<GetPendingLogTransferIdResponse>(customerId) {
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetPendingLogTransferId"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetPendingLogTransferIdResponse? {
        val inputStream: InputStream?

        inputStream = response.body?.byteStream()

        // The debug flag decides whether the raw body goes to the PII logger further down.
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val `in` = BufferedReader(reader)
        val rawResponse = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val readLine = `in`.readLine()
            if (readLine == null || readLine.isEmpty()) {
                break
            }
            // Lines are joined with no separator, so line breaks in the body are dropped before
            // parsing.
            rawResponse.append(readLine)
        }
        inputStream?.close()
        reader.close()
        `in`.close()

        val responseString = rawResponse.toString()
        if (debug) {
            Logger2.logInfoPii(responseString)
        }
        val parsedResponse = JSONParser.moshi.adapter(GetPendingLogTransferIdResponse::class.java)
            .fromJson(responseString)
        // The response is closed only after the body has been read and parsed.
        response.close()
        return parsedResponse
    }
}
