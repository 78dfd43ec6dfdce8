/*
 * Request body holding one device name, sent under the JSON key "name".
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EditDeviceRequest(
    @Json(name = "name") val name: String
)
