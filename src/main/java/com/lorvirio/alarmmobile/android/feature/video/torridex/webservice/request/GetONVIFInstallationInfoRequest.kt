/*
 * Fetches installation info through the GetONVIFInstallationInfo session action, which sends no
 * parameters of its own. parseResponse reads the UTF-8 body line by line into one string, logs it
 * in debug builds and decodes it into a GetONVIFInstallationInfoResponse with the shared
 * JSONParser.moshi adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetONVIFInstallationInfoResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetONVIFInstallationInfoRequest(id: Int) : BaseSessionRequest<GetONVIFInstallationInfoResponse>(id) {

    override fun getActionName() = "GetONVIFInstallationInfo"

    override fun isJsonRequest() = true

    override fun parseResponse(response: Response): GetONVIFInstallationInfoResponse? {
        // If the response has no body, the !! below throws NullPointerException.
        val `is`: InputStream? = response.body?.byteStream()
        val debug = getBuildConfigHelper().isDebug()
        val reader = InputStreamReader(`is`!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        var line = bufferedReader.readLine()
        while (!line.isNullOrEmpty()) {
            sb.append(line)
            line = bufferedReader.readLine()
        }
        `is`.close()
        reader.close()
        bufferedReader.close()
        // Line breaks are dropped while joining, so the lines {"x": and true} are read as
        // {"x":true}.
        val json = sb.toString()
        if (debug) {
            BaseLogger.i(json)
        }

        val onvifInfoResponse =
            JSONParser.moshi.adapter(GetONVIFInstallationInfoResponse::class.java).fromJson(json)

        // Closing happens only after fromJson returns; a JSON literal null in the body is returned
        // as null.
        response.close()

        return onvifInfoResponse
    }
}
