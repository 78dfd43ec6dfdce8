/*
 * Holds hashing parameters parsed by Moshi from JSON; each field defaults to null when its key is
 * missing.
 */
package ai.nami.sdk.data.model.pin_credentials

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetHashingParamsResponse(
    @Json(name = "hash_function") val hashFunction: String? = null,

    @Json(name = "iterations") val iterations: Int? = null,

    @Json(name = "salt") val salt: String? = null,
)
