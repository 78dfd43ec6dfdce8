/*
 * Holds one page of device motion events with its next-page cursor, page size and total; every
 * field is optional and defaults to null.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RemoteGetDeviceMotionEventsResponse(
  @Json(name = "data") val eventData: List<RemoteDeviceMotionEventData>? = null,
  @Json(name = "next_page_cursor") val nextPageCursor: String? = null,
  @Json(name = "per_page") val perPage: Int? = null,
  val total: Int? = null
)
