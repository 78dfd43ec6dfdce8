/*
 * Asks the server for a customer's list of RTS devices and turns the JSON reply into a
 * GetRTSListResponse. Besides the customer id, the request adds no parameters; the two
 * error-handling flags go straight to the base session request. parseResponse reads the body as
 * UTF-8 text, logs that text in debug builds and parses it with the shared Moshi instance.
 */
package app.thermostat.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetRTSListResponse
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * A Web Request to get a list of RTS devices.
 */
class GetRTSListRequest(customerId: Int, shouldSuppressServerErrorMessage: Boolean, forceServerError: Boolean) : BaseSessionRequest<GetRTSListResponse>(customerId, shouldSuppressServerErrorMessage, forceServerError) {
    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "GetRTSList"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetRTSListResponse {
        val inputStream: InputStream? = response.body?.byteStream()

        // The raw JSON is logged only when the build config for this request reports debug.
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are joined with no separator, so a body made of the lines `{` and `"a":1}`
            // becomes `{"a":1}`.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (isDebug) {
            Logger2.log(json)
        }
        // fromJson can return null, and the cast then throws instead of returning null; the
        // response is closed after the parsed object is ready.
        return (JSONParser.moshi.adapter(GetRTSListResponse::class.java).fromJson(json) as GetRTSListResponse).also {
            response.close()
        }
    }
}
