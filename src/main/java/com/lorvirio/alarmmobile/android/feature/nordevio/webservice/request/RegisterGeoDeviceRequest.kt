/*
 * Sends a JSON session request that registers a device under the given name and turns the HTTP
 * reply into a RegisterGeoDeviceResponse. parseResponse reads the body as UTF-8 lines, joins them,
 * logs the text in debug builds and decodes it with the shared Moshi adapter.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.request

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response

class RegisterGeoDeviceRequest(type: Int, deviceName: String) : BaseSessionRequest<RegisterGeoDeviceResponse>(type) {

    override fun getActionName(): String =
        "RegisterGeoDevice"

    override fun isJsonRequest() = true

    init {
        // The name is sent as the only parameter this class adds, under the key DeviceName.
        addParameter("DeviceName", deviceName)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): RegisterGeoDeviceResponse {
        val data: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val debug = getBuildConfigHelper().isDebug
        val reader: Reader = InputStreamReader(data, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        // Read lines until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            // A blank line ends reading just like the end of the stream, so any text after it is
            // never parsed.
            if (line.isNullOrEmpty()) {
                data?.close()
                reader.close()
                bufferedReader.close()
                val json = sb.toString()
                if (debug) {
                    BaseLogger.i(json)
                }
                val result = parser.moshi.adapter(RegisterGeoDeviceResponse::class.java).fromJson(json)
                response.close()
                // If fromJson returns null, this cast throws instead of returning.
                return result as RegisterGeoDeviceResponse
            }
            // Lines are joined without separators, so "{" then "}" becomes "{}".
            sb.append(line)
        }
    }
}
