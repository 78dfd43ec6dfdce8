/*
 * Models a place-device response: a device list and page size, which default to an empty list and
 * zero when absent.
 */
package ai.nami.sdk.data.model.device

import ai.nami.sdk.data.model.DeviceRemote
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemotePlaceDeviceResponse(
    @Json(name = "devices") val data: List<DeviceRemote> = emptyList(),
    @Json(name = "per_page") val perPage: Int = 0,
)
