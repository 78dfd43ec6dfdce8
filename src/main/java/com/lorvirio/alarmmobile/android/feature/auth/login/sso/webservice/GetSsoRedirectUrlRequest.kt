/*
 * Builds the "GetSsoRedirectUrl" action request, which carries a username and a haiku parameter
 * and is flagged as a JSON request. It also turns the HTTP reply into a GetSsoRedirectUrlResponse.
 * parseResponse reads the body as UTF-8 text line by line, joins the lines, and logs the raw text
 * in debug builds. It then hands that text to the shared Moshi instance for deserialisation.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.sso.webservice

import app.util2.AppFlagsProvider
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.util4.DebugConfig
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.ActionRequest

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

import okhttp3.Response

internal class GetSsoRedirectUrlRequest(username: String, haiku: String) :
    ActionRequest<GetSsoRedirectUrlResponse>() {

    init {
        addParameter("Username", username)
        addParameter("Haiku", haiku)
    }

    override fun getActionName(): String {
        return "GetSsoRedirectUrl"
    }

    override fun getBuildConfigHelper(): DebugConfig {
        return AppFlagsProvider()
    }

    override fun isValidResponse(response: GetSsoRedirectUrlResponse?): Boolean {
        return false
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    // Reads the body up to the first empty line and parses it with Moshi
    override fun parseResponse(response: Response): GetSsoRedirectUrlResponse? {
        val inputStream = response.body?.byteStream()
        val isDebug = getBuildConfigHelper().isDebug

        val streamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(streamReader)
        val responseStrBuilder = StringBuilder()

        var inputStr: String?
        while (true) {
            inputStr = bufferedReader.readLine()
            // Reading ends at end of stream or at the first empty line, so anything after a blank
            // line is dropped. Lines are appended without their breaks, so a body of {"a":1, then
            // newline, then "b":2} becomes {"a":1,"b":2}.
            if (inputStr == null || inputStr.isEmpty()) {
                break
            }
            responseStrBuilder.append(inputStr)
        }

        inputStream?.close()
        streamReader.close()
        bufferedReader.close()

        val jsonAsString = responseStrBuilder.toString()
        // The raw JSON is logged only when the flags provider reports a debug build.
        if (isDebug) {
            BaseLogger.i(jsonAsString)
        }

        // Parse JSON string into BaseResponse object
        val returnResponse = JSONParser.moshi.adapter(GetSsoRedirectUrlResponse::class.java).fromJson(jsonAsString)
        // The OkHttp response is closed only after the string has been parsed, and the returned
        // value is whatever Moshi produced from it.
        response.close()

        return returnResponse
    }
}
