/*
 * JSON holder for an optional list of places under the key places.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListPlaceRemote(
  val places: List<PlaceRemote>?
)
