/*
 * Builds a JSON session request for the GetOpenEyeStreamProperties action, sending the device id
 * as DeviceId. parseResponse reads the HTTP body line by line into one string, logs it in debug
 * builds, and then passes it to the Moshi adapter from JSONParser to get a
 * GetOpenEyeStreamPropertiesResponse.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response.GetOpenEyeStreamPropertiesResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response

internal class GetOpenEyeStreamPropertiesRequest(
    userId: Int,
    deviceId: Int
) : BaseSessionRequest<GetOpenEyeStreamPropertiesResponse>(userId) {

    init {
        addParameter("DeviceId", deviceId.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String =
        "GetOpenEyeStreamProperties"

    override fun parseResponse(response: Response): GetOpenEyeStreamPropertiesResponse? {
        val inputStream: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val isDebug = getBuildConfigHelper().isDebug

        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line.isNullOrEmpty()) {
                break
            }
            // Lines are joined with no separator, so the JSON must not rely on line breaks inside
            // its string values.
            sb.append(line)
        }

        // The streams can be closed before parsing because the whole body is already held in sb;
        // the OkHttp response is closed only after fromJson.
        inputStream?.close()
        reader.close()
        bufferedReader.close()

        val responseString = sb.toString()
        if (isDebug) {
            BaseLogger.i(responseString)
        }

        // An empty body gives an empty string, which Moshi rejects with an exception instead of
        // returning null.
        val result = parser.moshi.adapter(GetOpenEyeStreamPropertiesResponse::class.java).fromJson(responseString)
        response.close()
        return result
    }
}
