/*
 * Pairs an optional wired place keys payload with an optional device, both null when their JSON
 * keys are absent.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DevicePairingRemote(
    @Json(name = "pairing_payload")
    val pairingPayload: WiredPlaceKeysRemote? = null,
    @Json(name = "device")
    val device: DeviceRemote? = null,
)
