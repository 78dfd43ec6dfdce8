/*
 * Requests a camera's battery level under the "GetCameraBatteryLevel" action. BaseCameraRequest
 * receives the camera's MAC address along with the request id, and no parameters are added here.
 * parseResponse reads the UTF-8 body line by line, joins the lines without separators, logs the
 * text in debug builds, and decodes it with JSONParser's Moshi instance.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetCameraBatteryLevelResponse
import com.lorvirio.alarmmobile.android.webservice.request.BaseCameraRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response

class GetCameraBatteryLevelRequest(requestId: Int, macAddress: String) :
    BaseCameraRequest<GetCameraBatteryLevelResponse>(requestId, macAddress) {

    override fun getActionName() = "GetCameraBatteryLevel"

    override fun parseResponse(response: Response): GetCameraBatteryLevelResponse? {
        val stream: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val debug = getBuildConfigHelper().isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            // Reading stops at the end of the body or at the first empty line
            if (line.isNullOrEmpty()) {
                break
            }
            // Joining without separators keeps multi-line JSON valid for Moshi.
            sb.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = sb.toString()
        if (debug) {
            BaseLogger.i(json)
        }
        // The result is null when the body is the JSON literal null. Malformed text throws here
        // before the response is closed.
        val result = parser.moshi.adapter(GetCameraBatteryLevelResponse::class.java).fromJson(json)
        response.close()
        return result
    }

    /**
     * This marks the request as JSON for the base request handling.
     */
    override fun isJsonRequest() = true
}
