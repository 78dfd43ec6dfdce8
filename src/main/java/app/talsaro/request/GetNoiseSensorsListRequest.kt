/*
 * Asks for the noise sensor list as a session request for one customer and turns the JSON response
 * body into a GetNoiseSensorsListResponse. parseResponse reads the body line by line into one
 * string and logs it in debug builds. It then parses the string with the shared Moshi instance and
 * closes the response.
 */
package app.talsaro.request

import teldezo.request.BaseSessionRequest
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.talsaro.webservices.response.GetNoiseSensorsListResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * This request collects the list of the noise sensors
 */
class GetNoiseSensorsListRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean,
    forceServerError: Boolean
) :
    BaseSessionRequest<GetNoiseSensorsListResponse>(customerId, suppressServerErrorMessage, forceServerError) {
    override fun isJsonRequest(): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetNoiseSensorsListResponse? {
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug()
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are appended without separators. For example, "{" and "\"a\":1}" become
            // "{\"a\":1}", which is still valid JSON.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.logDebug(json)
        }
        // fromJson can return null, and that null is passed through as the nullable result.
        val noiseSensorsListResponse = JSONParser.moshi
            .adapter(GetNoiseSensorsListResponse::class.java)
            .fromJson(json)

        response.close()

        return noiseSensorsListResponse
    }

    override fun getActionName(): String {
        return "GetNoiseSensorsList"
    }
}
