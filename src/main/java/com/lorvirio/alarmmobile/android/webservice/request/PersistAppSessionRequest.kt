/*
 * Sends the "PersistAppSession" action and decodes the JSON reply into a
 * PersistAppSessionResponse. parseResponse takes the same steps as EndSessionRequest: it reads the
 * body as UTF-8 lines into one string and logs it in debug builds. It then decodes the string with
 * JSONParser's Moshi adapter and closes the response.
 */
package com.lorvirio.alarmmobile.android.webservice.request


import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.android.webservice.response.PersistAppSessionResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class PersistAppSessionRequest(customerId: Int) : BaseSessionRequest<PersistAppSessionResponse>(customerId) {

    override fun parseResponse(response: Response): PersistAppSessionResponse? {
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

        `is`?.close()
        inputStreamReader.close()
        bufferedReader.close()
        val dataContent = stringBuilder.toString()
        // The raw response body is written to the log only when the build config reports a debug
        // build.
        if (isDebug) {
            BaseLogger.i(dataContent)
        }
        // A null from fromJson is returned as is, which is why the return type is nullable.
        val en = parser.moshi.adapter(PersistAppSessionResponse::class.java).fromJson(dataContent)
        response.close()
        return en
    }

    override fun getActionName(): String {
        return "PersistAppSession"
    }

    /**
     * Returning true marks this action as JSON, in line with the Moshi decoding above.
     */
    override fun isJsonRequest(): Boolean {
        return true
    }
}
