/*
 * Reads the reply to an event-history request as UTF-8 text and parses it into a
 * GetEventHistoryV2AdditionalResponse. Unlike the Activity and Video variants, it extends
 * EventHistoryRequest directly, so it does not get the IncludeFlags parameter that
 * IncludeFlagsRequest adds.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2AdditionalResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetEventHistoryV2AdditionalRequest(params: EventHistoryRequestParams) : EventHistoryRequest(params) {

    override fun parseResponse(response: HttpResponse): GetEventHistoryV2AdditionalResponse? {
        val body = response.body
        val inputStream = body?.byteStream()

        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val `in` = BufferedReader(reader)
        val sb = StringBuilder()
        var line: String? = null
        // Reading ends at the end of the stream or at the first empty line. A body made of a JSON
        // line, a blank line and then more text yields only the first line.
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

        val result: GetEventHistoryV2AdditionalResponse? = JSONParser.moshi
            .adapter(GetEventHistoryV2AdditionalResponse::class.java)
            .fromJson(responseStr)

        response.close()
        return result
    }
}
