/*
 * Holds the new device name, sent as JSON "name" and empty by default.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenameDeviceRequest(

    @Json(name = "name")
    val deviceName: String = ""
)
