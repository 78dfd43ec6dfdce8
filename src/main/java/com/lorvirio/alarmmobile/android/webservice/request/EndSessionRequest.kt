/*
 * Sends the "EndSession" action as a JSON session request and turns the reply into an
 * EndSessionResponse. parseResponse reads the whole body as UTF-8 text line by line and logs it in
 * debug builds. It then decodes the text with JSONParser's Moshi instance and closes the response.
 */
package com.lorvirio.alarmmobile.android.webservice.request


import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.android.webservice.response.EndSessionResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class EndSessionRequest(customerId: Int) : BaseSessionRequest<EndSessionResponse>(customerId) {

    override fun parseResponse(response: Response): EndSessionResponse? {
        val `is` = response.body?.byteStream()
        val parser = JSONParser
        val isDebug = getBuildConfigHelper().isDebug
        val inputStreamReader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)
        val stringBuilder = StringBuilder()
        var line: String?
        while (true) {
            line = bufferedReader.readLine()
            if (line == null) {
                break
            }
            stringBuilder.append(line)
        }

        // The streams are closed once the full text is held in the StringBuilder, before decoding
        // starts.
        `is`?.close()
        inputStreamReader.close()
        bufferedReader.close()
        val dataContent = stringBuilder.toString()
        if (isDebug) {
            BaseLogger.i(dataContent)
        }
        // Moshi's fromJson can return null, so the nullable result is passed straight back to the
        // caller.
        val en = parser.moshi.adapter(EndSessionResponse::class.java).fromJson(dataContent)
        response.close()
        return en
    }

    override fun getActionName(): String {
        return "EndSession"
    }

    /**
     * Marking the request as JSON matches the Moshi decoding in parseResponse.
     */
    override fun isJsonRequest(): Boolean {
        return true
    }
}
