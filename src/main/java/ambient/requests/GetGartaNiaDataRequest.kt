/*
 * Asks the service for one care receiver's data by GartaNiaId and turns the JSON reply into
 * AmbientGartaNiaDataResponse. The body is read as UTF-8 text and joined into one string. That
 * string is logged only when the build config reports debug, and is then handed to the shared
 * Moshi instance.
 */
package ambient.requests

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetGartaNiaDataRequest(customerId: Int, gartaNiaId: Int) : BaseSessionRequest<AmbientGartaNiaDataResponse>(customerId) {

    override fun getActionName(): String {
        return "GetAmbientGartaNiaData"
    }

    init {
        addParameter("GartaNiaId", gartaNiaId.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun parseResponse(response: HttpResponse): AmbientGartaNiaDataResponse {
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
            // Lines are joined with no separator, so a body split as {"id": and 5} becomes
            // {"id":5}. Valid JSON cannot hold a raw line break inside a string, so joining
            // changes no value.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = JSONParser.moshi.adapter(AmbientGartaNiaDataResponse::class.java).fromJson(json)
        response.close()
        // Moshi returns null for a body of literal null, and the cast then throws instead of
        // returning null.
        return result as AmbientGartaNiaDataResponse
    }
}
