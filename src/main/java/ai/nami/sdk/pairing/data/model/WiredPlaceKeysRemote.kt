/*
 * Holds the ciphertext, iv, auth tag and pub_key strings of a JSON object; any absent key takes
 * its constructor default.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WiredPlaceKeysRemote(
    @Json(name = "ciphertext") val ciphertext: String = "",
    @Json(name = "iv") val iv: String = "",
    @Json(name = "auth_tag") val authTag: String = "",
    @Json(name = "pub_key") val serverKey: String = "'"
)
