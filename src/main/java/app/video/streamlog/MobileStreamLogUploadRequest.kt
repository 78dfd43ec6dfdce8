package app.video.streamlog

import app.welvalor.TeldeZo
import com.lorvirio.alarmmobile.android.feature.video.stats.webservice.MobileStreamLogUploadResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import network.request.HttpMethod
import okhttp3.Response as HttpResponse
import org.json.JSONArray
import org.json.JSONObject
import teldezo.request.TeldeZoRequest
import java.io.IOException

/**
 * Uploads the collected video stream logs (a JSON array, one entry per stream, as
 * [app.streamlog.StreamLogUploader] builds it) to the stats service; the answer carries nothing
 * beyond the base TeldeZo fields. It goes beside the mobile metrics ("api/v1/MobileMetricsApi") at
 * "api/v1/MobileStreamLogApi", the array under the body's "streamLogs".
 */
class MobileStreamLogUploadRequest(val streamListJson: String) :
    TeldeZoRequest<MobileStreamLogUploadResponse>() {

    override val teldeZoType get() = TeldeZo.RecordStatsApi

    override val requestMethod get() = HttpMethod.POST

    override val requestPath: String
        get() = "api/v1/MobileStreamLogApi"

    override val requestBody: JSONObject
        get() = JSONObject().put("streamLogs", JSONArray(streamListJson))

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): MobileStreamLogUploadResponse {
        val json = response.use { it.body?.string().orEmpty() }
        return JSONParser.moshi.adapter(MobileStreamLogUploadResponse::class.java).fromJson(json)
            ?: throw IOException("Empty stream log upload response")
    }
}
