/*
 * Request body with a nullable client-hashed PIN and a nullable name, both defaulting to null.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePinCodeRequest(
    @Json(name = "client_hashed_pin") val clientHashedPin: String? = null,
    @Json(name = "name") val name: String? = null,
)
