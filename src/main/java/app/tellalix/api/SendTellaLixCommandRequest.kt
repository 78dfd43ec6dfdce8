/*
 * Defines the JSON session request that sends a command and parses its reply. The body is read as
 * UTF-8 up to the first blank line, the readers are closed, the text is logged in debug builds,
 * and Moshi maps it to the response type. The HTTP response is closed last.
 */
package app.tellalix.api

import app.security.WebRequest.Companion.buildConfigOf
import okhttp3.Response as HttpResponse
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.tellalix.webservice.response.SendTellaLixCommandResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest

class SendTellaLixCommandRequest protected constructor() : BaseSessionRequest<SendTellaLixCommandResponse>(0) {
    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "SendTellaLixCommand"

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): SendTellaLixCommandResponse? {
        val stream = response.body?.byteStream()
        // The build config is looked up before reading, but it only gates logging of the raw text.
        val debug = buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the body or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            // Reading stops at end of stream or at an empty line. Kept lines are concatenated
            // without newlines, so "{", "\"a\":1}" becomes "{\"a\":1}".
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // The parsed result may be null and is returned as is.
        val result = JSONParser.moshi.adapter(SendTellaLixCommandResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
