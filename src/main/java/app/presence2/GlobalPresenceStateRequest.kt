/*
 * Fetches the global presence state with a GET to api/v1/presence-state under the GlobalPresence
 * type. parseResponse reads the body as UTF-8 text and logs it in debug builds. It then decodes
 * the text with the shared Moshi instance into GetGlobalPresenceStateResponse.
 */
package app.presence2

import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.globalpresence.webservice.response.GetGlobalPresenceStateResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import network.request.HttpMethod
import okhttp3.Response

internal class GlobalPresenceStateRequest : TeldeZoRequest<GetGlobalPresenceStateResponse>() {
    override val teldeZoType: TeldeZo get() {
        return TeldeZo.GlobalPresence
    }
    override val requestMethod: HttpMethod get() {
        return HttpMethod.GET
    }
    override val requestPath: String get() {
        return "api/v1/presence-state"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetGlobalPresenceStateResponse? {
        val body = response.body
        val stream: InputStream? = body?.byteStream()
        val parser = JSONParser
        // The debug flag comes from this request's build config and only controls whether the raw
        // body is logged.
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        // Lines are appended with no separator, which keeps valid JSON parseable because its line
        // breaks only ever stand between tokens.
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            // Nothing after the first empty line is read, so the decoded text is only the first
            // block of the body.
            if (line == null || line.length == 0) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val globalPresenceJson = builder.toString()
        if (debug) {
            Logger2.log(globalPresenceJson)
        }
        // Decoding works on the fully collected text, after every stream has been closed.
        val getGlobalPresenceStateResponse = parser.moshi.adapter(GetGlobalPresenceStateResponse::class.java).fromJson(globalPresenceJson)
        // The response is closed only after decoding has finished.
        response.close()
        return getGlobalPresenceStateResponse
    }
}
