/*
 * Fetches the care-receiving settings for one GartaNiaId and decodes the JSON reply into
 * GetAmbientCareReceivingSettingsResponse with the shared Moshi instance. The reply body is read
 * through a UTF-8 BufferedReader and its lines are joined. The text is logged in debug builds, and
 * only after decoding is the HTTP response closed.
 */
package ambient.requests

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.GetAmbientCareReceivingSettingsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Requests a care receiver's settings as JSON. The only parameter is GartaNiaId.
 */
class GetGartaNiaSettingsRequest(customerId: Int, gartaNiaId: Int) : BaseSessionRequest<GetAmbientCareReceivingSettingsResponse>(customerId){
    override fun getActionName(): String {
        return "GetAmbientCareReceivingSettings"
    }

    /**
     * Returning true marks this call as JSON for the base request.
     */
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun parseResponse(response: HttpResponse): GetAmbientCareReceivingSettingsResponse {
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
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = JSONParser.moshi.adapter(GetAmbientCareReceivingSettingsResponse::class.java).fromJson(json)
        response.close()
        return result as GetAmbientCareReceivingSettingsResponse
    }

    /**
     * This init block sits after the methods but still runs during construction, because the class
     * has no property initializers to order it against. GartaNiaId is therefore queued before the
     * constructor returns.
     */
    init {
        addParameter("GartaNiaId", gartaNiaId.toString())
    }
}
