/*
 * Sends the GetSystemGroupCategorizedActivityFilters JSON action for one system group id and
 * decodes the reply into GetCategorizedActivityFiltersResponse. The constructor passes -1 where
 * the other session requests here pass a customer id. init then adds the group id as the
 * SystemGroupId parameter. The V2 request has the same shape but uses another action name and
 * response type.
 */
package activityhistory

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetSystemGroupCategorizedActivityFiltersRequest(systemGroupId: Int) :
    BaseSessionRequest<GetCategorizedActivityFiltersResponse>(-1) {

    init {
        // The id is sent as decimal text, so 42 becomes "42"; a negative id is sent as it is.
        addParameter(PARAMETER_SYSTEM_GROUP_ID, systemGroupId.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetSystemGroupCategorizedActivityFilters"
    }

    override fun parseResponse(response: HttpResponse): GetCategorizedActivityFiltersResponse? {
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

        // Decoding uses the shared JSONParser.moshi rather than a freshly built Moshi instance.
        val result: GetCategorizedActivityFiltersResponse? = JSONParser.moshi
            .adapter(GetCategorizedActivityFiltersResponse::class.java)
            .fromJson(responseStr)

        response.close()
        return result
    }

    companion object {
        private const val PARAMETER_SYSTEM_GROUP_ID = "SystemGroupId"
    }
}
