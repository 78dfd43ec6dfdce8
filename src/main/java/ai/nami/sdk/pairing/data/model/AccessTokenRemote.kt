/*
 * Moshi-generated adapter maps the snake_case keys; both fields are nullable, so missing keys
 * decode to null.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AccessTokenRemote(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "expires_at") val expiresTime: String?
)
