/*
 * Requests a System Group's boolean toggles as JSON and turns the reply into a
 * GetSystemGroupBooleanTogglesResponse. The action name and JSON flag tell the base request what
 * to send, and parseResponse reads the body as text, logs it in debug builds and hands it to the
 * shared Moshi adapter.
 */
package enterprise.systemgroup

import com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response.GetSystemGroupBooleanTogglesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import app.util4.Logger2
import app.security.WebRequest
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Fires a request to get the boolean toggles of a System Group.
 */
class SystemGroupBooleanTogglesRequest(systemGroupId: Int) : SystemGroupRequest<GetSystemGroupBooleanTogglesResponse?>(
    systemGroupId
) {
    /**
     * This action name is sent along with the SystemGroupId parameter that SystemGroupRequest adds
     * in its init block.
     */
    protected override fun getActionName(): String = "SystemGroupBooleanToggles"

    override fun isJsonRequest(): Boolean {
        return true
    }

    /**
     * The body's lines are joined with no separator, so JSON split over several lines still
     * reaches Moshi as one text. The streams are closed before parsing, and the response is closed
     * after it.
     */
    protected override fun parseResponse(response: Response): GetSystemGroupBooleanTogglesResponse? {
        var `is`: InputStream? = null
        val body: ResponseBody? = response.body
        if (body != null) {
            `is` = body.byteStream()
        }
        // The debug flag is read up front so the assembled JSON can be logged before it is parsed.
        val debug = WebRequest.buildConfigOf(this).isDebug()
        val reader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Read lines until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        `is`?.close()
        reader.close()
        bufferedReader.close()
        val json: String = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // The Moshi adapter returns null for a JSON null literal, which is why the result type is
        // nullable.
        val result: GetSystemGroupBooleanTogglesResponse? =
            JSONParser.moshi.adapter(GetSystemGroupBooleanTogglesResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
