/*
 * Holds an id and key string; Moshi converts it through a dedicated adapter.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceKeyRemote(
    val id: String,
    val key: String,
)
