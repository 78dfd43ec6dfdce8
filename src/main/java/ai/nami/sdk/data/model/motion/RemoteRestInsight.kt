/*
 * Holds one rest insight read from JSON: a required device id plus four optional fields, each null
 * when its key is absent.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteRestInsight(
    @Json(name = "device")
    val device: Long,
    @Json(name = "no_of_interruptions")
    val noOfInterruptions: Int? = null,
    @Json(name = "out_of_bed_at")
    val outOfBedAt: String? = null,
    @Json(name = "total_rest_minutes")
    val totalRestMinutes: Int? = null,
    @Json(name = "went_to_bed_at")
    val wentToBedAt: String? = null,
)
