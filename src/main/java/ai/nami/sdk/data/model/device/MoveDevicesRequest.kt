/*
 * Request body carrying a list of device strings, serialized as one "devices" array.
 */
package ai.nami.sdk.data.model.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoveDevicesRequest(
    val devices: List<String>
)
