/*
 * Builds a session request for the GetCameraPlaybackProperties action that carries a device id and
 * recording device type, then turns the HTTP body into a GetCameraPlaybackPropertiesResponse.
 * parseResponse drains the body into one string, logs it when debugging, and hands it to the
 * shared Moshi instance.
 */
package app.camera.webservice

import app.camera.presentation.StreamType
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetCameraPlaybackPropertiesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response as HttpResponse
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetCameraPlaybackPropertiesRequest(customerId: Int, deviceId: Int, recordingDeviceType: StreamType)
    : BaseSessionRequest<GetCameraPlaybackPropertiesResponse>(customerId) {

    init {
        // The device id goes through the integer parameter helper, while the stream type is sent
        // as the string form of its value.
        putIntParam("DeviceId", deviceId)
        addParameter("RecordingDeviceType", recordingDeviceType.value.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetCameraPlaybackProperties"
    }

    override fun parseResponse(response: HttpResponse): GetCameraPlaybackPropertiesResponse? {
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val stringBuilder = StringBuilder()
        try {
            // Stops at the end of the body
            var line = bufferedReader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }
        } finally {
            // Cleanup sits in finally so the body stream is closed even when readLine throws.
            stream?.close()
            reader.close()
            bufferedReader.close()
        }
        val json = stringBuilder.toString()

        if (debug) {
            Logger2.logInfoPii(json)
        }
        val parsedResponse =
            JSONParser.moshi.adapter(GetCameraPlaybackPropertiesResponse::class.java).fromJson(json)
        response.close()
        return parsedResponse
    }

}
