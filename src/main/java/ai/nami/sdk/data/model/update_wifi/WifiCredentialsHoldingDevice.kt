/*
 * Holds a device's uid and urn as read from JSON, each defaulting to an empty string.
 */
package ai.nami.sdk.data.model.update_wifi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WifiCredentialsHoldingDevice(
    @Json(name = "uid")
    val deviceUid: String = "",
    @Json(name = "urn")
    val deviceUrn: String = ""
)
