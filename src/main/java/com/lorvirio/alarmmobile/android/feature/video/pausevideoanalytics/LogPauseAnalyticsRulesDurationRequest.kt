/*
 * Reports to the server how long pausing the video analytics rules took for one device, and turns
 * the JSON reply into a LogPauseAnalyticsRulesDurationResponse. The constructor adds both values
 * as string parameters. The overrides name the action and mark the request as JSON. parseResponse
 * reads the body into one string, logs it in debug builds, and hands it to the shared Moshi
 * adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.pausevideoanalytics

import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

class LogPauseAnalyticsRulesDurationRequest(requestId: Int, deviceId: Long, pauseExecutionDuration: Long)
    : BaseSessionRequest<LogPauseAnalyticsRulesDurationResponse>(requestId) {

    init {
        addParameter("DeviceId", deviceId.toString())
        addParameter("PauseExecutionDuration", pauseExecutionDuration.toString())
    }

    override fun getActionName(): String {
        return "LogPauseAnalyticsRulesDuration"
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    /**
     * Lines are appended with no separator, so JSON split over several lines still parses as one
     * string: lines "{" and "\"a\":1}" become "{\"a\":1}". The result is whatever Moshi's fromJson
     * returns, which may be null, and the response is closed only after parsing.
     */
    @Throws(IOException::class)
    override fun parseResponse(response: Response): LogPauseAnalyticsRulesDurationResponse? {
        val requestResponseBody = response.body
        var inputStream: InputStream? = null
        if (requestResponseBody != null) {
            inputStream = requestResponseBody.byteStream()
        }

        val parser = JSONParser
        val isTestServer = getBuildConfigHelper().isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        var line: String? = null
        // Reading stops at the end of the stream or at the first empty line
        do {
            line = bufferedReader.readLine()

            if (line.isNullOrEmpty())
                break
            sb.append(line)
        } while (true)

        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val jsonString = sb.toString()

        // The raw response text goes to the info log only when the build config helper reports a
        // debug build.
        if (isTestServer)
            BaseLogger.i(jsonString)

        val output = parser.moshi.adapter(LogPauseAnalyticsRulesDurationResponse::class.java).fromJson(jsonString)
        response.close()
        return output
    }
}
