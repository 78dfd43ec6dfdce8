/*
 * Wraps an error object and exposes its code, message and status directly; code turns the stored
 * string into an Int.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import app.camera.callback.CameraCallbacks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDMError(
    val error: SDMErrorResults
) : CameraCallbacks {

    /**
     * Parsed on every access: "404" yields 404, and a non-numeric code throws
     * NumberFormatException.
     */
    val code: Int
        get() = error.code.toInt()

    val message: String
        get() = error.message

    val status: String
        get() = error.status

    @JsonClass(generateAdapter = true)
    data class SDMErrorResults(
        val code: String,
        val message: String,
        val status: String
    )

}
