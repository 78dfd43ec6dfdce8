/*
 * Moshi model wrapping the device results found under the JSON key devices.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(@Json(name = "devices") val devices: CommandDevicesResult)
