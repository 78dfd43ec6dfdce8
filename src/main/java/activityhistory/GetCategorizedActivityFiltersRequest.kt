/*
 * Builds the JSON GetCategorizedActivityFilters call, which takes only the customer id, and turns
 * the reply into a GetCategorizedActivityFiltersResponse. parseResponse reads the body as UTF-8
 * text, logs it in debug builds, and parses it with the shared JSONParser Moshi instance.
 */
package activityhistory

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import config.buildConfigOf
import okhttp3.Response as HttpResponse
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetCategorizedActivityFiltersRequest(customerId: Int) : BaseSessionRequest<GetCategorizedActivityFiltersResponse>(customerId) {
    override fun isJsonRequest() = true

    override fun getActionName(): String = "GetCategorizedActivityFilters"

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): GetCategorizedActivityFiltersResponse? {
        val inStream = response.body?.byteStream()
        val isDebug = buildConfigOf().isDebug
        val streamReader = InputStreamReader(inStream, Charset.forName("UTF-8"))
        val inBuffer = BufferedReader(streamReader)
        val buffer = StringBuilder()

        // Reading stops at the first empty line or at the end of the stream, so text after a blank
        // line never reaches the parser. Lines are joined without their line breaks.
        while (true) {
            val line = inBuffer.readLine()
            if (line == null || line.isEmpty()) break
            buffer.append(line)
        }

        inStream?.close()
        streamReader.close()
        inBuffer.close()
        val json = buffer.toString()

        if (isDebug) Logger2.logInfoPii(json)

        val adapter = JSONParser.moshi.adapter(GetCategorizedActivityFiltersResponse::class.java)
        val body = adapter.fromJson(json)

        response.close()
        return body
    }
}
