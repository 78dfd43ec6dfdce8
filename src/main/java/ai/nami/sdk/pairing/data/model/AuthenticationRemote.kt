/*
 * Moshi model where the refresh token is a plain string but the access token is a nested object
 * carrying its expiry.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AuthenticationRemote(
    @Json(name = "refresh_token")
    val refreshToken: String?,
    @Json(name = "access_token")
    val accessToken: AccessTokenRemote?
)
