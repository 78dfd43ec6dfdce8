/*
 * Describes a POST to the v2 escalated-events action endpoint of the alarm monitoring web API and
 * parses the reply into a CynoRelEscalatedEventsResponse. Each target event is an EventRef rather
 * than a bare id. The overridden properties supply a fixed API target, method and path. The body
 * is rebuilt from the constructor values on each access. parseResponse reads the body text as
 * UTF-8, logs it in debug builds and decodes it with the shared Moshi adapter.
 */
package feature.cynorel.request

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.CynoRelEscalatedEventsResponse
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

import org.json.JSONArray
import org.json.JSONObject

import okhttp3.Response

@StabilityInferred(parameters = 0)
class EscalatedEventBatchActionRequest(
    private val action: Int,
    private val refIds: List<EventRef>,
) : TeldeZoRequest<CynoRelEscalatedEventsResponse>() {
    private val api: TeldeZo = TeldeZo.AlarmMonitoringWebApi
    private val method = HttpMethod.POST
    private val path: String = "api/v2/CustomerCynoRel/escalated-events/action"

    override val teldeZoType: TeldeZo get() {
        return api
    }

    /**
     * Keys are lowercase here. Action 1 with one EventRef(10, true) gives
     * {"action":1,"refIds":[{"refId":10,"isOnDemand":true}]}.
     */
    override val requestBody: JSONObject get() {
        return JSONObject().apply {
            put("action", action)
            // Each EventRef builds its own object. If its toJson caught an error, it still adds
            // whatever fields it had already set.
            put("refIds", JSONArray(refIds.map { it.toJson() }))
        }
    }

    override val requestMethod: HttpMethod get() {
        return method
    }

    override val requestPath: String get() {
        return path
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): CynoRelEscalatedEventsResponse? {
        val stream: InputStream? = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads the body line by line up to the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val responseString = builder.toString()
        if (debug) {
            Logger2.log(responseString)
        }
        // The adapter is requested by class on each call to parseResponse.
        val result = JSONParser.moshi.adapter(CynoRelEscalatedEventsResponse::class.java).fromJson(responseString)
        response.close()
        return result
    }
}
