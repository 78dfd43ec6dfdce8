package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data transfer object for encrypted place keys
 *
 * @property ciphertext Encrypted key data
 * @property iv Initialization vector
 * @property authTag Authentication tag
 * @property serverKey Server public key, read from "pub_key"
 */
@JsonClass(generateAdapter = true)
public data class WiredPlaceKeys(
    @param:Json(name = "ciphertext")
    val ciphertext: String = "",
    @param:Json(name = "iv")
    val iv: String = "",
    @param:Json(name = "auth_tag")
    val authTag: String = "",
    @param:Json(name = "pub_key")
    val serverKey: String = "\'"
)
