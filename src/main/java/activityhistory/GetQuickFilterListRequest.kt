/*
 * Fetches a customer's quick filters through the GetQuickFilterList JSON action and parses the
 * reply into a QuickFilterListResponse. The customer id is the only input; it goes to
 * BaseSessionRequest, and no other parameters are added. ReorderQuickFilterListRequest decodes
 * into this same response type.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterListResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetQuickFilterListRequest(customerId: Int) : BaseSessionRequest<QuickFilterListResponse>(customerId) {

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {

        return "GetQuickFilterList"
    }

    override fun parseResponse(response: HttpResponse): QuickFilterListResponse? {
        val body = response.body
        val inputStream = body?.byteStream()

        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val `in` = BufferedReader(reader)
        val sb = StringBuilder()
        var line: String? = null
        // Reading stops at the first empty line or at the end of the stream. A body split over
        // lines is joined with no separator, so the lines '{"a":' and '1}' become '{"a":1}'.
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

        val result: QuickFilterListResponse? = JSONParser.moshi
            .adapter(QuickFilterListResponse::class.java)
            .fromJson(responseStr)

        response.close()
        return result
    }
}
