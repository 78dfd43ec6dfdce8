/*
 * Turns the HTTP reply to an event-history request into a GetEventHistoryV2ActivityResponse. The
 * params pass through IncludeFlagsRequest, which adds an IncludeFlags parameter, on to
 * EventHistoryRequest. parseResponse reads the body as UTF-8 text, logs it in debug builds and
 * hands it to the shared JSONParser.moshi instance.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2ActivityResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetEventHistoryV2ActivityRequest(params: EventHistoryRequestParams) : IncludeFlagsRequest(params) {
    override fun parseResponse(response: HttpResponse): GetEventHistoryV2ActivityResponse? {
        val body = response.body
        val inputStream = body?.byteStream()
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val `in` = BufferedReader(reader)
        // Kept lines are appended with no separator, so line breaks in the body are dropped before
        // parsing; JSON needs none between its tokens.
        val sb = StringBuilder()
        var line: String? = null
        // Reading stops at the end of the stream or at the first empty line
        while (`in`.readLine().also { line = it } != null && !line.isNullOrEmpty()) {
            sb.append(line)
        }
        inputStream?.close()
        reader.close()
        `in`.close()
        val responseStr = sb.toString()
        if (isDebug) {
            Logger2.logVerbose(responseStr)
        }
        val result: GetEventHistoryV2ActivityResponse? = JSONParser.moshi
            .adapter(GetEventHistoryV2ActivityResponse::class.java)
            .fromJson(responseStr)
        response.close()
        return result
    }
}
