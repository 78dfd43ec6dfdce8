/*
 * Holds the optional device list read from a JSON object's devices key.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DevicesRemote(
    @Json(name = "devices") val devices: List<DeviceRemote>?,
)
