/*
 * Refresh-token request body whose properties map to the snake_case JSON keys "refresh_token" and
 * "grant_type".
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RefreshTokenDataRequest(
  @Json(name = "refresh_token") val refreshToken: String,
  @Json(name = "grant_type") val grantType: String
)
