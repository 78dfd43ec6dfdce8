/*
 * Reads the HTTP body of the BaaDashboardCardData session request as UTF-8 text and joins its
 * lines into one JSON string. In debug builds it logs that string, then decodes it with the shared
 * Moshi instance into a BaaDashboardCardDataResponse.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.webservices.request

import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

class BaaDashboardCardDataRequest(
    identifier: Int
) : BaseSessionRequest<BaaDashboardCardDataResponse>(identifier) {

    @Throws(IOException::class)
    override fun parseResponse(response: Response): BaaDashboardCardDataResponse? {
        val inputStream = response.body?.byteStream()
        val responseLog = getBuildConfigHelper().isDebug
        val isr = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)
        var line: String?
        val jsonBuilder = StringBuilder()
        try {
            // Reads the body up to the end or the first empty line
            while (br.readLine().also { line = it } != null && line!!.isNotEmpty()) {
                // Lines are appended with no separator, so newlines in the body are dropped from
                // the JSON string.
                jsonBuilder.append(line)
            }
        } finally {
            // Closing the readers in finally releases the stream even when readLine throws.
            inputStream?.close()
            isr.close()
            br.close()
        }
        val jsonDataString = jsonBuilder.toString()
        if (responseLog) {
            BaseLogger.i(jsonDataString)
        }
        val adapter = JSONParser.moshi.adapter(BaaDashboardCardDataResponse::class.java)
        // fromJson can return null, and that null becomes the method's result.
        val result = adapter.fromJson(jsonDataString)
        response.close()
        return result
    }

    override fun getActionName(): String {
        return "BaaDashboardCardData"
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

}
