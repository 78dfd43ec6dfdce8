/*
 * Uploads a log file for a log transfer and parses the reply into an UploadLogFileResponse. The
 * init block adds the transfer id, device uid and transfer type as parameters when the object is
 * built. createHttpRequest then builds a file request carrying logFile instead of a plain one.
 * parseResponse reads the UTF-8 reply up to the first empty line, logs it in debug builds and
 * parses it with the shared Moshi adapter.
 */
package diagnostics.logtransfer

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.appdiagnostics.webservice.response.UploadLogFileResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class UploadLogFileRequest constructor(
    customerId: Int,
    transferId: Int,
    deviceUid: String,
    transferType: Int,
    private val logFile: File
) :
    BaseSessionRequest<UploadLogFileResponse>(customerId) {
    init {
        // transferId is added as its decimal string, so 42 becomes "42", while transferType goes
        // through putIntParam.
        this.addParameter("transferId", transferId.toString())
        this.addParameter("deviceUid", deviceUid)
        this.putIntParam("transferType", transferType)
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "UploadLogFile"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): UploadLogFileResponse? {
        val inputStream: InputStream?

        inputStream = response.body?.byteStream()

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
            // Lines are joined with no separator, so line breaks are dropped before JSON parsing.
            rawResponse.append(readLine)
        }
        inputStream?.close()
        reader.close()
        `in`.close()

        val responseString = rawResponse.toString()
        if (debug) {
            Logger2.logInfoPii(responseString)
        }
        val parsedResponse = JSONParser.moshi.adapter(UploadLogFileResponse::class.java).fromJson(responseString)
        // The response is closed only after parsing finishes.
        response.close()
        return parsedResponse
    }

    // Sends the log file as the request body
    override fun createHttpRequest(requestUrl: String?): Request {
        return this.createFileRequest(requestUrl, this.logFile)
    }
}
