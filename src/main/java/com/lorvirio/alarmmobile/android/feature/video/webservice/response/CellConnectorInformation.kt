/*
 * Cell data limit state from JSON: whether the limit was reached and the message string for that
 * case, both required and non-null, and Parcelable.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CellConnectorInformation(
    @Json(name = "HasReachedCellDataLimit") val hasReachedCellDataLimit: Boolean,
    @Json(name = "CellDataLimitReachedErrorMessage") val cellDataLimitReachedErrorMessage: String
) : Parcelable
