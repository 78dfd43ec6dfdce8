/*
 * Requests snapshots for a list of OVReady event ids as a JSON session call. The init block stores
 * the ids as one joined parameter. parseResponse then collects the reply text, logs it in debug
 * builds and maps it to GetSnapshotsByOVReadyEventsResponse with Moshi.
 */
package app.video.request

import app.security.WebRequest
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetSnapshotsByOVReadyEventsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

class SnapshotsByOvReadyEventsRequest(
        customerId: Int,
        ovReadyEventIds: List<Long>
) : BaseSessionRequest<GetSnapshotsByOVReadyEventsResponse>(customerId) {

    init {
        addParameter("OVReadyEventIds", StringUtils.joinLongs(ovReadyEventIds))
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetSnapshotsByOVReadyEvents"
    }

    override fun parseResponse(response: Response): GetSnapshotsByOVReadyEventsResponse? {
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        // If the body is null, stream!! throws a NullPointerException and nothing is parsed.
        val reader = InputStreamReader(stream!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads lines until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are appended back to back because readLine has already removed their
            // terminators.
            builder.append(line)
        }
        stream.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // The adapter yields null for a JSON null body, hence the nullable return type.
        val result = JSONParser.moshi.adapter(GetSnapshotsByOVReadyEventsResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
