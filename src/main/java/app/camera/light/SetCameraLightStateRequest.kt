/*
 * Asks the server, through the DeviceRequest base, to switch a camera light on or off and turns
 * the reply into a SetCameraLightStateResponse. The wanted state is added as a request parameter
 * at construction. parseResponse then reads the body as UTF-8 text, logs it only in debug builds,
 * decodes it with the shared Moshi parser and closes the response.
 */
package app.camera.light

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.live.light.webservice.response.SetCameraLightStateResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import config.buildConfigOf
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import app.webservice.request.DeviceRequest
import util.Logger
import okhttp3.Response

@StabilityInferred(parameters = 0)
class SetCameraLightStateRequest(
    customerId: Int,
    deviceId: Int,
    isOn: Boolean
) : DeviceRequest<SetCameraLightStateResponse>(customerId, deviceId) {

    init {
        // Boolean.toString sends the value as the text "true" or "false".
        addParameter("IsOn", isOn.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "SetCameraLightState"

    override fun parseResponse(response: Response): SetCameraLightStateResponse? {
        val `is` = response.body?.byteStream()

        val isDebug = buildConfigOf().isDebug
        val streamReader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(streamReader)
        val inputStr = StringBuilder()
        var tmp: String?
        // Reads until the end of the stream or the first empty line
        while (bufferedReader.readLine().also { tmp = it } != null && !tmp.isNullOrEmpty()) {
            // Each line is appended without its line break.
            inputStr.append(tmp)
        }
        `is`?.close()
        streamReader.close()
        bufferedReader.close()
        val responseStr = inputStr.toString()

        // The raw body goes through the PII logger, and only in debug builds.
        if (isDebug) {
            Logger.logInfoPii(responseStr)
        }

        val json = JSONParser.moshi.adapter(SetCameraLightStateResponse::class.java).fromJson(responseStr)

        response.close()

        return json
    }
}
