/*
 * Describes a GET request to the alarm monitoring web API for customer cancel-verify features and
 * turns its reply into a GetCynoRelFeatureStatusResponse. The three overridden properties return
 * fixed values held in private fields, so the API target, method and path are the same for every
 * instance. parseResponse reads the body into one string, logs it when the build config is debug,
 * then hands it to the shared Moshi instance.
 */
package feature.cynorel.request

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.GetCynoRelFeatureStatusResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod

import okhttp3.Response

@StabilityInferred(parameters = 0)
class CynoRelFeatureStatusRequest : TeldeZoRequest<GetCynoRelFeatureStatusResponse>() {
    private val api: TeldeZo = TeldeZo.AlarmMonitoringWebApi
    private val method = HttpMethod.GET
    private val path: String = "api/v1/CustomerCancelVerify/features"

    override val teldeZoType: TeldeZo get() {
        return api
    }

    override val requestMethod: HttpMethod get() {
        return method
    }

    override val requestPath: String get() {
        return path
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetCynoRelFeatureStatusResponse? {
        val stream: InputStream? = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        // The body bytes are decoded as UTF-8 whatever charset the response headers declare.
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads the body line by line up to the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are joined without separators, so the lines "{", "\"on\":true" and "}" become
            // {"on":true}.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val responseString = builder.toString()
        if (debug) {
            Logger2.log(responseString)
        }
        val result = JSONParser.moshi.adapter(GetCynoRelFeatureStatusResponse::class.java).fromJson(responseString)
        response.close()
        return result
    }
}
