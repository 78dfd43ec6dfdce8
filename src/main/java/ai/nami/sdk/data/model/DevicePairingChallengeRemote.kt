/*
 * Holds a pairing challenge, its expiry string and an optional ModelRemote; both strings are
 * non-null.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevicePairingChallengeRemote(
    @Json(name = "challenge") val challenge: String = "",
    @Json(name = "expires_at") val expiresAt: String = "",
    @Json(name = "model") val model: ModelRemote? = null,
)
