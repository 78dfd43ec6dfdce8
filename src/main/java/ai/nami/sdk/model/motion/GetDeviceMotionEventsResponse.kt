package ai.nami.sdk.model.motion

import com.squareup.moshi.JsonClass

/** Paged response holding device motion events. */
@JsonClass(generateAdapter = true)
data class GetDeviceMotionEventsResponse(
    val eventData: List<DeviceMotionEventData>? = null,
    val nextPageCursor: String? = null,
    val perPage: Int? = null,
    val total: Int? = null,
)
