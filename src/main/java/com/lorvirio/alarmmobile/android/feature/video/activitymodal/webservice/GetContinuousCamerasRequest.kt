/*
 * Builds a JSON session request for the GetContinuousCameras action that adds no parameters of its
 * own, and parses the reply into a GetContinuousCamerasResponse. The body is read fully as UTF-8
 * and joined line by line. It is logged in debug builds and then handed to the Moshi adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice

import androidx.annotation.Keep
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
import okhttp3.ResponseBody

@Keep
class GetContinuousCamerasRequest(sessionId: Int) :
    BaseSessionRequest<GetContinuousCamerasResponse>(sessionId) {

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetContinuousCameras"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetContinuousCamerasResponse? {
        val body: ResponseBody? = response.body
        val inputStream: InputStream? = body?.byteStream()
        val parser = JSONParser
        val debug = getBuildConfigHelper().isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        try {
            // Reading stops at the end of the stream
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                builder.append(line)
                line = bufferedReader.readLine()
            }
        } finally {
            // The finally block closes the stream and both readers even when reading throws.
            inputStream?.close()
            reader.close()
            bufferedReader.close()
        }
        val json = builder.toString()
        if (debug) {
            BaseLogger.i(json)
        }
        val result = parser.moshi.adapter(GetContinuousCamerasResponse::class.java).fromJson(json)
        // The response is closed after parsing, once its body is no longer needed.
        response.close()
        return result
    }
}
