package app.video.devicestatus

import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice.GetDeviceStatusResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response as HttpResponse
import java.io.IOException

/**
 * Asks for the online status of one video device and when it last reported, as the video
 * settings device status screen shows it. The JSON answer is read with the app's Moshi.
 */
internal class DeviceStatusRequest(customerId: Int, val deviceId: Int) :
    DeviceRequest<GetDeviceStatusResponse>(customerId, deviceId) {

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetSettingsDeviceStatus"

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): GetDeviceStatusResponse {
        val json = response.use { it.body?.string().orEmpty() }
        return JSONParser.moshi.adapter(GetDeviceStatusResponse::class.java).fromJson(json)
            ?: throw IOException("Empty device status response")
    }
}
