/*
 * Fetches installation information for a named device of a given model from the session web
 * service and parses the JSON reply into a GetDeviceInstallationInfoResponse. Both names are added
 * as request parameters during construction. parseResponse reads the body as UTF-8 text, logs it
 * in debug builds, parses it with the shared Moshi instance and closes the response.
 */
package app.camera.request

import config.BuildConfigs.buildConfigOf
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

/**
 * deviceName is sent under the key cameraName, not under a key matching its own name, while
 * modelName uses modelName.
 */
class DeviceInstallationInfoRequest(
        customerId: Int,
        private val deviceName: String,
        private val modelName: String,
) : BaseSessionRequest<GetDeviceInstallationInfoResponse>(customerId) {

    init {
        addParameter("cameraName", deviceName)
        addParameter("modelName", modelName)
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetDeviceInstallationInfo"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetDeviceInstallationInfoResponse? {
        var responseStream: InputStream?
        responseStream = response.body?.byteStream()

        val jsonParser = JSONParser
        val config = buildConfigOf(this)
        val debugMode = config.isDebug
        val isr = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)

        var line: String? = ""
        val sb = StringBuilder()

        // Only the text before the first empty line is kept, and kept lines are joined with no
        // separator.
        while ((br.readLine().also { line = it }) != null) {
            if (line.isNullOrEmpty()) {
                break
            }
            sb.append(line)
        }
        // Close all the streams
        responseStream?.close()
        // The closes run before parsing because the whole body has already been copied into the
        // builder.
        isr.close()
        br.close()

        val json = sb.toString()
        // log result if in debug mode
        if (debugMode) {
            Logger2.logInfoPii(json)
        }
        val deviceInstallResult =
                jsonParser.moshi.adapter(GetDeviceInstallationInfoResponse::class.java).fromJson(json)
        // Closing the response follows parsing, so the body is fully consumed first.
        response.close()
        return deviceInstallResult
    }
}
