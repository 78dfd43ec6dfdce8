/*
 * Sends the GetTeldeZoInfo JSON action for one customer and turns the HTTP reply into a
 * GetTeldeZoInfoResponse. Construction runs through BaseSessionRequest, whose init hands the new
 * request to the token handler. parseResponse reads the body text, logs it only in debug builds,
 * then parses it with the shared Moshi instance.
 */
package teldezo.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.shared.webservice.response.GetTeldeZoInfoResponse
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response
import okhttp3.ResponseBody

class GetTeldeZoInfoRequest(customerId: Int) : BaseSessionRequest<GetTeldeZoInfoResponse>(customerId) {
    override val isRetryable: Boolean = true

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetTeldeZoInfo"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetTeldeZoInfoResponse {
        // Get the input stream containing the server response
        val content: ResponseBody? = response.body

        val inputStream: InputStream? = content?.byteStream()

        val parser = JSONParser
        val isDebug = WebRequest.buildConfigOf(this).isDebug

        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val buffer = BufferedReader(reader)
        val stringBuilder = StringBuilder()

        // Read until the end of the stream or the first empty line
        var line: String? = null
        // Lines are joined without their line breaks, and reading stops at the first blank line,
        // so for body lines "{", "", "}" only "{" reaches the parser.
        while (buffer.readLine().also { line = it } != null && !line!!.isEmpty()) {
            stringBuilder.append(line)
        }

        inputStream?.close()
        reader.close()
        buffer.close()

        val strResponseBody = stringBuilder.toString()

        if (isDebug) {
            Logger2.logInfoPii(strResponseBody)
        }

        // A body that parses to JSON null throws here through the !!, and in that case the
        // response.close call below is not reached.
        val parsedResponse = parser.moshi.adapter(GetTeldeZoInfoResponse::class.java).fromJson(strResponseBody)!!
        response.close()

        return parsedResponse
    }
}
