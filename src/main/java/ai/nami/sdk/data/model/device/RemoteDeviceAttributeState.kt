/*
 * JSON model of one attribute state; uid, endpoint and is_deleted fall back to "", 0 and false
 * when absent, while path, value and updated_at are nullable.
 */
package ai.nami.sdk.data.model.device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeviceAttributeState(
    @Json(name = "uid") val uid: String = "",
    @Json(name = "endpoint") val endpoint: Int = 0,
    @Json(name = "path") val path: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "updated_at") val updateAt: String?,
    @Json(name = "is_deleted") val isDeleted: Boolean = false
)
