/*
 * JSON model holding the device name under the key "name", empty by default.
 */
package ai.nami.sdk.pairing.data.model.datarequest

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RenameDeviceRequest(
    @Json(name = "name") val deviceName: String = "",
)
