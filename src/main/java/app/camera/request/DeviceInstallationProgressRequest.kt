/*
 * Polls the session web service for the installation progress of several devices. The device list
 * is turned into a JSON string during construction and sent as the InstallingDevices parameter.
 * The reply comes back through parseResponse, which reads it as UTF-8 text, logs it in debug
 * builds, parses it into a GetDeviceInstallationProgressResponse with the shared Moshi instance
 * and closes the response.
 */
package app.camera.request

import config.BuildConfigs.buildConfigOf
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.DeviceProgressInputsList
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationProgressResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.squareup.moshi.Moshi
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

class DeviceInstallationProgressRequest(
    customerId: Int,
    deviceList: DeviceProgressInputsList,
) : BaseSessionRequest<GetDeviceInstallationProgressResponse>(customerId) {

    init {
        // The whole list travels as one string parameter holding its JSON form, not as separate
        // parameters per device.
        addParameter("InstallingDevices", toJsonString(deviceList))
    }

    /**
     * Builds a new Moshi with only its built-in adapters, so adapters registered on the shared
     * JSONParser instance used for replies do not apply to this serialization.
     */
    private fun toJsonString(deviceList: DeviceProgressInputsList) : String {
        val moshi = Moshi.Builder()
            .build()

        val jsonAdapter = moshi.adapter(DeviceProgressInputsList::class.java)

        val json: String = jsonAdapter.toJson(deviceList)
        return json
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetDeviceInstallationProgress"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetDeviceInstallationProgressResponse? {
        var responseStream: InputStream?
        responseStream = response.body?.byteStream()

        val jsonParser = JSONParser
        val config = buildConfigOf(this)
        val debugMode = config.isDebug
        val isr = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)

        var line: String? = ""
        val sb = StringBuilder()

        // Text after the first empty line is dropped, and kept lines are joined without
        // separators.
        while ((br.readLine().also { line = it }) != null) {
            if (line.isNullOrEmpty()) {
                break
            }
            sb.append(line)
        }
        // Close all the streams
        responseStream?.close()
        isr.close()
        br.close()

        val json = sb.toString()
        // log result if in debug mode
        if (debugMode) {
            Logger2.logInfoPii(json)
        }
        // fromJson may return null for a JSON null body, which the nullable return type allows.
        val progressResponse =
            jsonParser.moshi.adapter(GetDeviceInstallationProgressResponse::class.java).fromJson(json)
        response.close()
        return progressResponse
    }
}
