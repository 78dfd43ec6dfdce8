/*
 * Asks for the installation progress of several devices through the GetDeviceInstallationProgress
 * session action. During construction the device list is serialized to a JSON string and sent as
 * the single "InstallingDevices" parameter. parseResponse reads the UTF-8 reply, logs it in debug
 * builds and decodes it with the shared JSONParser.moshi adapter before closing the response.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationProgressResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetDeviceInstallationProgressRequest(
    id: Int,
    deviceList: DeviceProgressInputsList
) :
    BaseSessionRequest<GetDeviceInstallationProgressResponse>(id) {

    init {
        val jsonString = toJson(deviceList)
        addParameter("InstallingDevices", jsonString)
    }

    /**
     * Builds a fresh Moshi for each call, so only Moshi's built-in and generated adapters apply,
     * not whatever the shared JSONParser.moshi was configured with. It reads only its argument,
     * which lets init call it.
     */
    private fun toJson(deviceList: DeviceProgressInputsList): String {
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<DeviceProgressInputsList> = moshi.adapter(DeviceProgressInputsList::class.java)
        return jsonAdapter.toJson(deviceList)
    }

    override fun getActionName() = "GetDeviceInstallationProgress"
    override fun isJsonRequest() = true
    override fun parseResponse(response: Response): GetDeviceInstallationProgressResponse? {
        // A missing body makes the !! below throw NullPointerException.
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
        val json = sb.toString()
        if (debug) {
            BaseLogger.i(json)
        }

        val deviceInstallationProgressResponse =
            JSONParser.moshi.adapter(GetDeviceInstallationProgressResponse::class.java).fromJson(json)

        response.close()

        return deviceInstallationProgressResponse
    }
}
