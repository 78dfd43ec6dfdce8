/*
 * Fetches card data with a GET to the GalnoLor API and turns the JSON body into a
 * GetGalnoLorCardInfoResponse. The base request uses teldeZoType, requestMethod, requestPath and
 * isJsonRequest to build the call, then hands the HTTP response to parseResponse. The path is read
 * on each access, so the Fallback flag picks the endpoint at that moment.
 */
package app.galnolor

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.galnolor.webservices.response.GetGalnoLorCardInfoResponse
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import galnolor.GalnoLorCard

class GalnoLorCardRequest(msaManager: SystemGroupStore = SystemGroupStoreDelegate()) : TeldeZoRequest<GetGalnoLorCardInfoResponse>(msaManager) {

    override val teldeZoType: TeldeZo get() {
        return TeldeZo.GalnoLorApi
    }

    override val requestMethod: HttpMethod get() {
        return HttpMethod.GET
    }

    override val requestPath: String get() {
        // The flag is checked on every read of the path, so changing it takes effect on the next
        // request built.
        return if (GalnoLorCard.Fallback.isEnabled()) {
            "api/v1/TopRecommendation/SimulateServerError"
        } else {
            "api/v1/TopRecommendation/CardData"
        }
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): GetGalnoLorCardInfoResponse? {
        val body = response.body
        val inputStream = body?.byteStream()
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(inputStream!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        inputStream.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        // The raw JSON is logged only when the build config reached through this request reports a
        // debug build.
        if (isDebug) {
            Logger2.logDebug(json)
        }
        // Moshi yields null for a JSON null literal, which is why the result is nullable; the HTTP
        // response is closed only after parsing.
        val result = JSONParser.moshi
            .adapter(GetGalnoLorCardInfoResponse::class.java)
            .fromJson(json)
        response.close()
        return result
    }
}
