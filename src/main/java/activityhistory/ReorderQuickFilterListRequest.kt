/*
 * Sends a new order for a customer's quick filters through the ReorderQuickFilterList JSON action.
 * It parses the reply into a QuickFilterListResponse, the same type GetQuickFilterListRequest
 * returns. init joins the given ids into one QuickFilterIds parameter. parseResponse reads the
 * UTF-8 body up to the first blank line, logs it in debug builds and decodes it with the shared
 * Moshi instance.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterListResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import app.util4.StringUtils
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.ArrayList

class ReorderQuickFilterListRequest(customerId: Int, quickFilterIds: MutableList<String>) : BaseSessionRequest<QuickFilterListResponse>(customerId) {


    init {

        // The ids are joined in the order of the given list, using whatever separator
        // StringUtils.joinStrings applies.
        val joinedQuickFilterIds: String = StringUtils.joinStrings(ArrayList(quickFilterIds))

        // The parameter is added even when the list is empty, carrying whatever joinStrings
        // returns for no ids.
        addParameter(PARAM_QUICK_FILTER_IDS, joinedQuickFilterIds)
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "ReorderQuickFilterList"
    }

    override fun parseResponse(response: HttpResponse): QuickFilterListResponse? {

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

        // A null result means the body was the JSON literal null; malformed or empty text makes
        // fromJson throw rather than return null.
        val quickFilterListResponse: QuickFilterListResponse? = JSONParser.moshi
            .adapter(QuickFilterListResponse::class.java)
            .fromJson(responseStr)

        response.close()

        return quickFilterListResponse
    }

    companion object {

        private const val PARAM_QUICK_FILTER_IDS = "QuickFilterIds"
    }
}
