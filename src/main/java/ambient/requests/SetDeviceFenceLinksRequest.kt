/*
 * Calls SetAmbientGartaNiaDeviceFenceLinks for one care receiver and decodes the JSON reply into
 * SetAmbientGartaNiaDeviceFenceLinksResponse. Construction queues the single integer parameter.
 * Later, parseResponse turns the body into text, logs it when the build is in debug mode, and
 * passes it to the shared Moshi adapter.
 */
package ambient.requests

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.SetAmbientGartaNiaDeviceFenceLinksResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Sets fence links for a care receiver. The only parameter sent is GartaNiaId.
 */
class SetDeviceFenceLinksRequest (customerId: Int,
                                  gartaNiaId: Int) : BaseSessionRequest<SetAmbientGartaNiaDeviceFenceLinksResponse>(customerId) {

    override fun getActionName(): String {
        return "SetAmbientGartaNiaDeviceFenceLinks"
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    init {
        // Unlike the other requests here, the id goes through putIntParam and is not first turned
        // into text with toString.
        putIntParam("GartaNiaId", gartaNiaId)
    }

    override fun parseResponse(response: HttpResponse): SetAmbientGartaNiaDeviceFenceLinksResponse {
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug()
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line.isNullOrEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        // An empty body gives an empty string here, which Moshi cannot read as a response object,
        // so fromJson then throws.
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = JSONParser.moshi.adapter(SetAmbientGartaNiaDeviceFenceLinksResponse::class.java).fromJson(json)
        response.close()
        return result as SetAmbientGartaNiaDeviceFenceLinksResponse
    }
}
