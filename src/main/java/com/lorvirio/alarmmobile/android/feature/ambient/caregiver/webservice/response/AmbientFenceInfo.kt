/*
 * Moshi model of one fence entry, mapping PascalCase JSON keys onto Kotlin properties.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter falls back to the defaults (-1, empty string, false) for any key the JSON
 * lacks. The crossing time stays the raw FenceCrossingUtc string and is not parsed here.
 */
@JsonClass(generateAdapter = true)
data class AmbientFenceInfo(
    @Json(name = "FenceId")
    var fenceId: Long = -1,

    @Json(name = "FenceName")
    var fenceName: String = "",

    @Json(name = "FenceStatus")
    var fenceStatus: Int = -1,

    @Json(name = "FencePriorityType")
    var fencePriorityType: Int = -1,

    @Json(name = "FenceCrossingUtc")
    var fenceCrossingDateTime: String = "",

    @Json(name = "IsPrimaryFence")
    var isPrimaryFence: Boolean = false,

) {
    companion object {
        const val defaultSize = 8
    }
}
