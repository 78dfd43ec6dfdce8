/*
 * Holds a pairing challenge string and an optional model, defaulting to an empty string and null.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DevicePairingChallengeRemote(
    @Json(name = "challenge")
    val challenge: String = "",
    @Json(name = "model")
    val model: ModelRemote? = null,
)
