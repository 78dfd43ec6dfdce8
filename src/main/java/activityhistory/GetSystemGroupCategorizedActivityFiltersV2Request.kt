/*
 * Sends the GetSystemGroupCategorizedActivityFiltersV2 JSON action for one system group id and
 * decodes the reply into GetCategorizedActivityFiltersV2Response. Apart from the action name and
 * response type, it matches the non-V2 request: -1 goes to BaseSessionRequest where other requests
 * pass a customer id, and the group id travels as SystemGroupId. parseResponse reads the UTF-8
 * body up to the first blank line, logs it in debug builds and parses it.
 */
package activityhistory

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetSystemGroupCategorizedActivityFiltersV2Request(systemGroupId: Int) :
    BaseSessionRequest<GetCategorizedActivityFiltersV2Response>(-1) {

    init {
        // The group id is turned into text before it is added, so 7 becomes "7".
        addParameter(PARAMETER_SYSTEM_GROUP_ID, systemGroupId.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "GetSystemGroupCategorizedActivityFiltersV2"
    }

    override fun parseResponse(response: HttpResponse): GetCategorizedActivityFiltersV2Response? {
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

        val result: GetCategorizedActivityFiltersV2Response? = JSONParser.moshi
            .adapter(GetCategorizedActivityFiltersV2Response::class.java)
            .fromJson(responseStr)

        // The response is closed only after parsing; fromJson works on the string that has already
        // been read.
        response.close()
        return result
    }

    companion object {
        private const val PARAMETER_SYSTEM_GROUP_ID = "SystemGroupId"
    }
}
