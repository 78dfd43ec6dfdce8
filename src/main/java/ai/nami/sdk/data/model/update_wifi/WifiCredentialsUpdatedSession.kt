/*
 * Holds one Wi-Fi credentials update session read from JSON by a Moshi-generated adapter, which
 * maps the snake_case keys onto these properties.
 */
package ai.nami.sdk.data.model.update_wifi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each default lets a field missing from the JSON parse as zero, an empty string or an empty list.
 */
@JsonClass(generateAdapter = true)
data class WifiCredentialsUpdatedSession(
    val id: Int = 0,
    val urn: String = "",
    @Json(name = "zone_id") val zoneId: Int = 0,
    val status: String = "",
    @Json(name = "updated_devices") val updatedDevices: List<WifiCredentialsUpdatedDevice> = emptyList(),
    @Json(name = "wifi_credentials_holding_devices") val wifiCredentialsHoldingDevices: List<WifiCredentialsHoldingDevice> = emptyList()
)
