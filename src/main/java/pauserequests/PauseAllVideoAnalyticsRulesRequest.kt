/*
 * Sets up the PauseAllVideoAnalyticsRules action for one device and decodes the reply into a
 * PauseAllVideoAnalyticsRulesResponse. The constructor's pauseDuration is sent under the name
 * PauseOption. parseResponse then reads the UTF-8 body line by line, logs it in debug builds and
 * hands the joined text to a Moshi adapter.
 */
package pauserequests

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.pausevideoanalytics.PauseAllVideoAnalyticsRulesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Request to pause all video analytics rules of a device with the given pause option.
 */
class PauseAllVideoAnalyticsRulesRequest(customerId: Int, deviceId: Long, pauseDuration: Int) :
    BaseSessionRequest<PauseAllVideoAnalyticsRulesResponse>(customerId) {

    override fun isJsonRequest(): Boolean = true

    protected override fun getActionName(): String {
        return "PauseAllVideoAnalyticsRules"
    }

    init {
        addParameter("DeviceId", deviceId.toString())
        // The pause value is sent as its decimal string, so 15 becomes "15". No range is checked
        // here.
        addParameter("PauseOption", pauseDuration.toString())
    }

    @Throws(IOException::class)
    protected override fun parseResponse(response: Response): PauseAllVideoAnalyticsRulesResponse? {
        val responseStream = if (response.body != null) response.body!!.byteStream() else null
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug

        val jsRd = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val jsBr = BufferedReader(jsRd)
        val responseBuilder = StringBuilder()
        var readLine: String? = null
        // Reading stops at the end of the stream or at the first empty line
        while (jsBr.readLine().also { readLine = it } != null) {
            if (readLine?.length == 0) break
            responseBuilder.append(readLine)
        }
        responseStream?.close()
        jsRd.close()
        // The stream and both readers are closed before parsing, because the whole body is already
        // held in responseBuilder.
        jsBr.close()
        val responseString = responseBuilder.toString()
        if (debug) {
            Logger2.logInfoPii(responseString)
        }
        val json = parser.moshi.adapter(PauseAllVideoAnalyticsRulesResponse::class.java).fromJson(responseString)
        // The HTTP response is closed only after Moshi returns. When fromJson gives null, that
        // null is returned unchanged.
        response.close()
        return json
    }
}
