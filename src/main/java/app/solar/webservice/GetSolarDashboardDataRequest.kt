/*
 * Requests solar dashboard data as a JSON session request and decodes the reply with Moshi into a
 * GetDashboardSolarResponse. The base request class is given the action name and the JSON flag.
 * parseResponse reads the body text, logs it in debug builds, and maps it with the shared
 * JSONParser Moshi instance.
 */
package app.solar.webservice

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.solar.webservices.response.GetDashboardSolarResponse
import app.security.WebRequest.Companion.buildConfigOf
import okhttp3.Response as HttpResponse
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetSolarDashboardDataRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean,
    forceServerError: Boolean
) : BaseSessionRequest<GetDashboardSolarResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    override fun getActionName(): String {
        return "GetSolarDashboardData"
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): GetDashboardSolarResponse? {
        val entity = response.body
        val inputStream = entity?.byteStream()
        val isDebug = buildConfigOf(this).isDebug
        // Reads the body line by line until the end or the first empty line
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are appended with no separator. This still joins the JSON text correctly,
            // because line breaks between JSON tokens are only whitespace.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (isDebug) {
            Logger2.logDebug(json)
        }
        // The response is closed after decoding even when fromJson returns null. If fromJson
        // throws, the close is skipped.
        return JSONParser.moshi.adapter(GetDashboardSolarResponse::class.java).fromJson(json)
            .also { response.close() }
    }
}
