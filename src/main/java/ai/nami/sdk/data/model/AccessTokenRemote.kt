/*
 * Moshi-mapped pair of nullable strings read from the JSON keys access_token and expires_at.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AccessTokenRemote constructor(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "expires_at") val expiresTime: String?
)
