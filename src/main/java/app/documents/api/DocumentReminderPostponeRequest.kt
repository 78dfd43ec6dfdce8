/*
 * Sends a POST to api/v1/DocumentReminder/Postpone on the DocumentStorage TeldeZo service with no
 * body of its own, passing the reference id and preset id as parameters. The reply is parsed into
 * a JalreRexReminderResponse with Moshi.
 */
package app.documents.api

import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexReminderResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class DocumentReminderPostponeRequest(
    private val backendReferenceId: Long,
    private val postponeReminderPresetId: Int
) : TeldeZoRequest<JalreRexReminderResponse>() {

    override val teldeZoType: TeldeZo get() = TeldeZo.DocumentStorage

    override val requestMethod: HttpMethod get() = HttpMethod.POST

    override val requestPath: String get() = "api/v1/DocumentReminder/Postpone"

    /**
     * The key documentId carries backendReferenceId; both values are sent as decimal strings.
     */
    override val requestParams: HashMap<String, String> get() {
        return hashMapOf(
            "documentId" to backendReferenceId.toString(),
            "postponeReminderPresetId" to postponeReminderPresetId.toString()
        )
    }

    override fun parseResponse(response: HttpResponse): JalreRexReminderResponse? {
        val inputStream = response.body?.byteStream()

        val debug = WebRequest.buildConfigOf(this).isDebug()

        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        // Reading stops at the first empty line
        val builder = StringBuilder().apply {
            var line: String?
            while (true) {
                line = bufferedReader.readLine()
                // readLine strips line breaks, so the kept lines are concatenated directly.
                if (line.isNullOrEmpty()) break
                append(line)
            }
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        // The raw reply is logged only when this request's build config reports debug.
        if (debug) {
            Logger2.logInfoPii(json)
        }
        // A null result from fromJson is returned as is; the response is closed once parsing
        // returns.
        return JSONParser.moshi.adapter(JalreRexReminderResponse::class.java).fromJson(json).also {
            response.close()
        }
    }

}
