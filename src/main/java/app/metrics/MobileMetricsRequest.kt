/*
 * Posts a caller-built metrics JSONObject to api/v1/MobileMetricsApi on the RecordStats service
 * and decodes the reply into a MobileMetricsResponse. msaManager defaults to a new
 * SystemGroupStoreDelegate and is passed straight to the TeldeZoRequest base. The base reads the
 * api, path, method and body properties to send the request and then calls parseResponse.
 */
package app.metrics

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.metrics.webservice.MobileMetricsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import org.json.JSONObject
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Mobile metrics request. Posts the metrics to the RecordStats API.
 */
@StabilityInferred(parameters = 0)
class MobileMetricsRequest(metricsJson: JSONObject, msaManager: SystemGroupStore = SystemGroupStoreDelegate()) : TeldeZoRequest<MobileMetricsResponse>(msaManager) {

    private val api = TeldeZo.RecordStatsApi
    private val path = "api/v1/MobileMetricsApi"
    /**
     * The JSONObject passed in is held as the body and is not rebuilt here, so its contents are
     * whatever it holds when the base reads requestBody.
     */
    private val body = metricsJson
    private val method = HttpMethod.POST

    override val teldeZoType get() = api

    override val requestBody: JSONObject get() = body

    override val requestMethod: HttpMethod get() = method

    override val requestPath: String get() = path

    /**
     * Reads the whole body as UTF-8 text first, so it can be logged in debug builds before Moshi
     * decodes it.
     */
    override fun parseResponse(response: Response): MobileMetricsResponse? {
        val inputStream: InputStream? = response.body?.byteStream()

        //Determines if debugMode is on
        val inDebugMode : Boolean = WebRequest.buildConfigOf(this).isDebug
        
        // Uses inputStream to build our full response
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)
        val sb = StringBuilder()

        var line = bufferedReader.readLine()
        // While new line is not empty add to string builder
        while (!(line.isNullOrEmpty())) {
            sb.append(line)
            line = bufferedReader.readLine()
        }
        inputStream?.close()
        inputStreamReader.close()
        bufferedReader.close()

        val msg = sb.toString()
    
        if (inDebugMode) {
            Logger2.logInfoPii(msg)
        }

        // A JSON null body gives a null result, and the okhttp response is closed once decoding
        // returns.
        return JSONParser.moshi.adapter(MobileMetricsResponse::class.java).fromJson(msg)
            .also { response.close() }

    }
}
