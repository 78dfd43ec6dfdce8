/*
 * Requests installation info for one camera through the GetDeviceInstallationInfo session action.
 * The device and model names are attached as parameters during construction, and parseResponse
 * turns the UTF-8 body into a GetDeviceInstallationInfoResponse with the shared JSONParser.moshi
 * adapter, logging the raw text in debug builds.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationInfoResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetDeviceInstallationInfoRequest(id: Int, private val deviceName: String, private val modelName: String) :
    BaseSessionRequest<GetDeviceInstallationInfoResponse>(id) {

    init {
        // The device name goes out under the key "cameraName", not "deviceName"; both parameters
        // are added before any other call on the request.
        addParameter("cameraName", deviceName)
        addParameter("modelName", modelName)
    }

    override fun getActionName() = "GetDeviceInstallationInfo"
    override fun isJsonRequest() = true
    override fun parseResponse(response: Response): GetDeviceInstallationInfoResponse? {
        // No body means the !! below throws NullPointerException rather than yielding null.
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
        // Joined lines keep no breaks, so two body lines "[1," and "2]" become "[1,2]".
        val json = sb.toString()
        if (debug) {
            BaseLogger.i(json)
        }

        val installationInfoResponse =
            JSONParser.moshi.adapter(GetDeviceInstallationInfoResponse::class.java).fromJson(json)

        // The response is closed only after decoding returns.
        response.close()

        return installationInfoResponse
    }
}
