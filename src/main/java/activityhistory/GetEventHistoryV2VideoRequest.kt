/*
 * Parses the reply to a video event-history request into a GetEventHistoryV2VideoResponse, using
 * the same read, log and parse steps as the Activity variant. As an IncludeFlagsRequest, it also
 * adds IncludeFlags from its params.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2VideoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetEventHistoryV2VideoRequest(params: EventHistoryRequestParams) : IncludeFlagsRequest(params) {

    override fun parseResponse(response: HttpResponse): GetEventHistoryV2VideoResponse? {
        val body = response.body
        val inputStream = body?.byteStream()

        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val `in` = BufferedReader(reader)
        val sb = StringBuilder()
        var line: String? = null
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

        // fromJson returns null when the text is the JSON literal null, so the result is nullable.
        // Malformed or empty text makes it throw instead.
        val result: GetEventHistoryV2VideoResponse? = JSONParser.moshi
            .adapter(GetEventHistoryV2VideoResponse::class.java)
            .fromJson(responseStr)

        response.close()
        return result
    }
}
