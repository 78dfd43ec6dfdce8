/*
 * Holds four strings read from the JSON keys ciphertext, iv, auth_tag and pub_key, each with a
 * default for when its key is absent.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WiredPlaceKeysRemote(
  @Json(name = "ciphertext") public val ciphertext: String = "",
  @Json(name = "iv") public val iv: String = "",
  @Json(name = "auth_tag") public val authTag: String = "",
  @Json(name = "pub_key") public val serverKey: String = "'",
)
