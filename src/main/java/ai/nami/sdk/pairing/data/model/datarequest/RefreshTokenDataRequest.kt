/*
 * JSON model with a refresh token and a grant type, both required because neither has a default.
 */
package ai.nami.sdk.pairing.data.model.datarequest

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RefreshTokenDataRequest(
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "grant_type") val grantType: String,
)
