/*
 * Wraps a list of id and key pairs for Moshi JSON conversion.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceKeysRemote(
    val keys: List<PlaceKeyRemote>,
)
