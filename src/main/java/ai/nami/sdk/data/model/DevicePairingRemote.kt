/*
 * Pairs optional pairing keys with an optional device record; both default to null when absent.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevicePairingRemote(
    @Json(name = "pairing_payload") val pairingPayload: WiredPlaceKeysRemote? = null,
    @Json(name = "device") val device: DeviceRemote? = null,
)
