package com.lorvirio.alarmmobile.android.feature.auth.login.sso.webservice

import com.lorvirio.alarmmobile.android.util.AlarmBuildConfig
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.core.webservice.request.BaseActionRequest

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

import okhttp3.Response

/**
 * Posts Username and Haiku to the GetSsoRedirectUrl action and expects a JSON reply.
 */
internal class GetSsoRedirectUrlRequest(username: String, haiku: String) :
    BaseActionRequest<GetSsoRedirectUrlResponse>() {

    init {
        setPostData("Username", username)
        setPostData("Haiku", haiku)
    }

    override fun getAction(): String {
        return "GetSsoRedirectUrl"
    }

    override fun getBuildConfigHelper(): BuildConfigHelper {
        return AlarmBuildConfig()
    }

    /**
     * Off-site checking is never done for this response.
     */
    override fun shouldCheckOffSite(response: GetSsoRedirectUrlResponse): Boolean {
        return false
    }

    override fun useJson(): Boolean {
        return true
    }

    // Reads the body up to the first empty line and parses it with Moshi
    override fun doExtractResponse(response: Response): GetSsoRedirectUrlResponse? {
        val inputStream = response.body?.byteStream()
        val isDebug = buildConfigHelper.isDebug

        val streamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(streamReader)
        val responseStrBuilder = StringBuilder()

        var inputStr: String?
        while (true) {
            inputStr = bufferedReader.readLine()
            if (inputStr == null || inputStr.isEmpty()) {
                break
            }
            responseStrBuilder.append(inputStr)
        }

        inputStream?.close()
        streamReader.close()
        bufferedReader.close()

        val jsonAsString = responseStrBuilder.toString()
        // The raw JSON is logged only in debug builds.
        if (isDebug) {
            BaseLogger.i(jsonAsString)
        }

        // Parse JSON string into BaseResponse object
        val returnResponse = JSONParser.moshi.adapter(GetSsoRedirectUrlResponse::class.java).fromJson(jsonAsString)
        // Closed only after parsing is done.
        response.close()

        return returnResponse
    }
}
