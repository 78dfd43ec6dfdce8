/*
 * Defines a JSON session request with the action name SetSettingsCameraName that sends a device id
 * and a new camera name for one customer. parseResponse reads the UTF-8 body line by line, logs it
 * in debug builds, and converts it into a SetCameraNameResponse with the shared Moshi instance.
 */
package app.briveren

import config.buildConfigOf
import okhttp3.Response as HttpResponse
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response.SetCameraNameResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

class SetCameraNameRequest(
    customerId: Int,
    deviceId: Int,
    cameraName: String
) : BaseSessionRequest<SetCameraNameResponse>(customerId) {
    /**
     * Both parameters are added at construction, so they are present before any request is built.
     * The device id goes as decimal text, for example 42 becomes "42".
     */
    init {
        addParameter("DeviceId", deviceId.toString())
        addParameter("CameraName", cameraName)
    }

    override fun isJsonRequest(): Boolean = true
    override fun getActionName(): String = "SetSettingsCameraName"
    /**
     * The result comes straight from the Moshi adapter, so it can be null.
     */
    override fun parseResponse(response: HttpResponse): SetCameraNameResponse? {
        val senderAddress: InputStream? = response.body?.byteStream()
        val debug = buildConfigOf().isDebug
        val reader: Reader = InputStreamReader(senderAddress, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the body or the first empty line.
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are appended with no separator, so newlines in the body are dropped.
            builder.append(line)
        }
        senderAddress?.close()
        reader.close()
        bufferedReader.close()
        val content = builder.toString()
        if (debug) {
            Logger2.log(content)
        }
        val result = JSONParser.moshi.adapter(SetCameraNameResponse::class.java).fromJson(content)
        // The response is closed only after the body has been read and parsed.
        response.close()

        return result
    }
}
