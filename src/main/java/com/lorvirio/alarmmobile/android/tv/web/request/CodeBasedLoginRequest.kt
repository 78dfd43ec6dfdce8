package com.lorvirio.alarmmobile.android.tv.web.request

import app.security.ActionRequest
import app.security.WebRequest
import app.util2.AppFlagsProvider
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * The TV's code-based sign-in requests: sent before there is a session, and answered in JSON, read into the
 * response class.
 */
abstract class CodeBasedLoginRequest<T>(private val responseClass: Class<T>) : ActionRequest<T?>() {

    override fun isJsonRequest(): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): T? {
        val data = response.body?.byteStream()
        val reader = BufferedReader(InputStreamReader(data, Charset.forName("UTF-8")))
        val responseStrBuilder = StringBuilder()
        // Reading stops at the first empty line, as for the other JSON replies.
        while (true) {
            val line = reader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            responseStrBuilder.append(line)
        }
        reader.close()
        val responseString = responseStrBuilder.toString()
        if (WebRequest.buildConfigOf(this).isDebug()) {
            Logger2.logInfoPii(responseString)
        }
        val responseObject = JSONParser.moshi.adapter(responseClass).fromJson(responseString)
        response.close()
        return responseObject
    }

    /**
     * Every parsed reply goes to the listener, as for the login setup request.
     */
    override fun isValidResponse(response: T?): Boolean {
        return false
    }

    override fun getBuildConfigHelper(): AppFlagsProvider {
        return AppFlagsProvider()
    }
}
