package app.video.devicestatus

import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice.GetDeviceStatusHistoryResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response as HttpResponse
import java.io.IOException

/**
 * Asks for the online/offline history of one video device, as the device status screen's history
 * lists it. The JSON answer is read with the app's Moshi, as [DeviceStatusRequest]'s.
 */
internal class DeviceStatusHistoryRequest(customerId: Int, val deviceId: Int) :
    DeviceRequest<GetDeviceStatusHistoryResponse>(customerId, deviceId) {

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetSettingsDeviceStatusHistory"

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): GetDeviceStatusHistoryResponse {
        val json = response.use { it.body?.string().orEmpty() }
        return JSONParser.moshi.adapter(GetDeviceStatusHistoryResponse::class.java).fromJson(json)
            ?: throw IOException("Empty device status history response")
    }
}
