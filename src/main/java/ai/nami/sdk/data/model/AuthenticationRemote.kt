/*
 * Token bundle: a nullable refresh-token string and a nullable nested access-token object.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthenticationRemote(
    @Json(name = "refresh_token")
    val refreshToken: String?,
    @Json(name = "access_token")
    val accessToken: AccessTokenRemote?
)
