/*
 * JSON request "GetBraleRioUrl" that asks for the media URL of a single saved clip. It adds no
 * parameters of its own; the customer id and clip id are handed to BaseBraleRioRequest.
 * parseResponse reads the UTF-8 body into one string, logs it in debug builds and decodes it with
 * Moshi into GetBraleRioUrlResponse.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioUrlResponse
import app.webservice.request.BaseBraleRioRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * Request to retrieve media URL for a saved clip
 */
class GetBraleRioUrlRequest constructor(customerId: Int, braleRioId: Long) :
    BaseBraleRioRequest<GetBraleRioUrlResponse>(customerId, braleRioId) {

    override fun getActionName(): String {
        return "GetBraleRioUrl"
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetBraleRioUrlResponse? {
        val `in` = response.body?.byteStream()
        val parser = JSONParser
        val buildConfigHelper = getBuildConfigHelper()
        val isDebug = buildConfigHelper.isDebug

        // The body is decoded as UTF-8 whatever charset the response declares.
        val reader = InputStreamReader(`in`, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)

        val sb = StringBuilder()
        var line: String? = bufferedReader.readLine()

        // Reading stops at the end of the body or at the first empty line
        while (line?.isNotEmpty() == true) {
            sb.append(line)
            line = bufferedReader.readLine()
        }

        `in`?.close()
        reader.close()
        bufferedReader.close()

        // Lines were appended with no separator, which keeps JSON valid because JSON strings
        // cannot span raw line breaks.
        val jsonString = sb.toString()

        if (isDebug) {
            BaseLogger.i(jsonString)
        }

        // fromJson may return null, and that is passed on as the nullable result.
        val result = parser
            .moshi
            .adapter(GetBraleRioUrlResponse::class.java)
            .fromJson(jsonString)

        // The response is closed only after its body has been read in full.
        response.close()
        return result
    }
}
