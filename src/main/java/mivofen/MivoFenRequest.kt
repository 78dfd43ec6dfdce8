/*
 * Builds a session request that sends a silence command's integer value as the "Command" parameter
 * and decodes the JSON reply into a MivoFenResponse. The body is read line by line into one
 * string, logged when the build config reports debug, then decoded with the shared Moshi instance.
 */
package mivofen

import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser

import app.security.WebRequest

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

import teldezo.request.BaseSessionRequest

import app.util4.Logger2

import okhttp3.Response as HttpResponse

/**
 * Request that sends a [SilenceCommand] to the panel.
 */

@Suppress("MagicNumber")
class MivoFenRequest(
    customerId: Int,
    private val command: SilenceCommand
) : BaseSessionRequest<MivoFenResponse>(customerId = customerId) {

    init {
        // Set at construction, so every instance carries its command before it is sent.
        putIntParam("Command", command.value)
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "MivoFen"

    override fun parseResponse(response: HttpResponse): MivoFenResponse? {
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug

        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            // Newlines are not appended, so the kept lines are joined into a single JSON string.
            if (line == null || line.length == 0) {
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
        // fromJson yields null for a JSON null body, which is why the result stays nullable.
        val result = JSONParser.moshi.adapter(MivoFenResponse::class.java).fromJson(json)
        response.close()
        return result as MivoFenResponse?
    }

    companion object
}
