/*
 * Defines the GetSsoRedirectUrl JSON action, which sends a username and haiku and reads back a
 * GetSsoRedirectUrlResponse. The Username and Haiku parameters are added at construction.
 * parseResponse reads the body as UTF-8 text, logs it in debug builds and decodes it with Moshi.
 */
package app.login.sso

import app.util2.AppFlagsProvider
import app.util4.DebugConfig
import app.security.ActionRequest
import app.security.WebRequest
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.login.sso.webservice.GetSsoRedirectUrlResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class SsoRedirectUrlRequest(username: String, haiku: String) :
    ActionRequest<GetSsoRedirectUrlResponse>() {

    init {
        addParameter("Username", username)
        addParameter("Haiku", haiku)
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetSsoRedirectUrl"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetSsoRedirectUrlResponse? {
        val stream = response.body?.byteStream()
        // The debug flag comes from this request's own build config, which getBuildConfigHelper
        // supplies.
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are joined without the newline characters that readLine strips, so a body
            // spread over lines becomes one string.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val jsonValue = builder.toString()
        // The raw JSON is logged only when that build config reports debug.
        if (debug) {
            Logger2.log(jsonValue)
        }
        // Moshi's fromJson returns a nullable result, and a JSON null literal yields null, which
        // is why the return type is nullable.
        val result = JSONParser.moshi.adapter(GetSsoRedirectUrlResponse::class.java).fromJson(jsonValue)
        response.close()
        return result
    }

    override fun isValidResponse(response: GetSsoRedirectUrlResponse?): Boolean {
        return false
    }

    override fun getBuildConfigHelper(): DebugConfig {
        return AppFlagsProvider()
    }
}
