/*
 * Defines the ManualSirenStop call as a JSON request built from a device id and a siren id, and
 * turns its HTTP reply into a StopSirenResponse. parseResponse collects the UTF-8 body into a
 * single string, writes it to the log in debug builds only, maps it with the shared Moshi
 * instance, and closes the body stream, readers and response before returning the result.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.StopSirenResponse
import com.lorvirio.alarmmobile.android.webservice.request.BaseDeviceIdTokenRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * Neither id is read here, because both are only handed to the base class constructor.
 */
class StopSirenRequest(deviceId: Int, sirenId: Int) :
    BaseDeviceIdTokenRequest<StopSirenResponse>(deviceId, sirenId) {
    override fun getActionName(): String = "ManualSirenStop"
    override fun isJsonRequest(): Boolean = true
    override fun parseResponse(response: Response): StopSirenResponse? {
        val stream: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val debug = getBuildConfigHelper().isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        // Reads the body line by line until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line.isNullOrEmpty()) {
                break
            }
            sb.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = sb.toString()
        if (debug) {
            BaseLogger.i(json)
        }
        // If the body is just the JSON literal null, the result is null instead of an exception.
        val result = parser.moshi.adapter(StopSirenResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
