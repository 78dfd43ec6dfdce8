/*
 * Carries a public key string, sent as JSON "pub_key" and empty by default.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetrievePlaceKeysRequest(

    @Json(name = "pub_key")
    val pubKey: String = ""
)
