/*
 * Sends the GetAuthorizedDeviceModels session action as a JSON request. parseResponse reads the
 * body as UTF-8 lines joined without separators, logs that text in debug builds, decodes it with
 * the shared JSONParser.moshi adapter and closes the response once it is decoded.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAuthorizedDeviceModelsResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetAuthorizedDeviceModelsRequest(id: Int) : BaseSessionRequest<GetAuthorizedDeviceModelsResponse>(id) {

    override fun getActionName() = "GetAuthorizedDeviceModels"

    override fun isJsonRequest() = true

    override fun parseResponse(response: Response): GetAuthorizedDeviceModelsResponse? {
        // With no body, the !! below throws NullPointerException instead of returning null.
        val `is`: InputStream? = response.body?.byteStream()
        val debug = getBuildConfigHelper().isDebug()
        val reader = InputStreamReader(`is`!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        var line = bufferedReader.readLine()
        while (!line.isNullOrEmpty()) {
            sb.append(line)
            line = bufferedReader.readLine()
        }
        `is`.close()
        reader.close()
        bufferedReader.close()
        // Lines are appended without their breaks, so a body sent as the two lines {"a": and 1} is
        // parsed as {"a":1}.
        val json = sb.toString()
        if (debug) {
            BaseLogger.i(json)
        }

        val authorizedModulesResponse =
            JSONParser.moshi.adapter(GetAuthorizedDeviceModelsResponse::class.java).fromJson(json)

        response.close()

        return authorizedModulesResponse
    }
}
