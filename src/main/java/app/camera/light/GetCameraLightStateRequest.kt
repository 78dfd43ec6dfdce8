/*
 * Asks the server, through the DeviceRequest base, for a camera light's state and turns the reply
 * into a GetCameraLightStateResponse. The constructor only forwards the customer and device ids,
 * and the class supplies the action name and the JSON flag. parseResponse reads the body as UTF-8
 * text, logs it only in debug builds, decodes it with the shared Moshi parser and then closes the
 * response.
 */
package app.camera.light

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.live.light.webservice.response.GetCameraLightStateResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import config.buildConfigOf
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import app.webservice.request.DeviceRequest
import util.Logger
import okhttp3.Response

@StabilityInferred(parameters = 0)
class GetCameraLightStateRequest(
    customerId: Int,
    deviceId: Int
) : DeviceRequest<GetCameraLightStateResponse>(customerId, deviceId) {
    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetCameraLightState"

    override fun parseResponse(response: Response): GetCameraLightStateResponse? {
        val `is` = response.body?.byteStream()

        val isDebug = buildConfigOf().isDebug
        val streamReader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(streamReader)
        val inputStr = StringBuilder()
        var tmp: String?
        // Reads until the end of the stream or the first empty line
        while (bufferedReader.readLine().also { tmp = it } != null && !tmp.isNullOrEmpty()) {
            // Each line is appended without its line break, which JSON allows between tokens.
            inputStr.append(tmp)
        }
        `is`?.close()
        streamReader.close()
        bufferedReader.close()
        val responseStr = inputStr.toString()

        if (isDebug) {
            Logger.logInfoPii(responseStr)
        }

        // A literal JSON null yields null, and that null is returned as is.
        val json = JSONParser.moshi.adapter(GetCameraLightStateResponse::class.java).fromJson(responseStr)

        response.close()

        return json
    }
}
