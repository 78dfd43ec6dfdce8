/*
 * Holds the title, body and image URL parsed from the Title, Body and ImageUrl JSON keys, and is
 * Parcelable for passing between Android components.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ModalInformation(
    @Json(name = "Title")
    val title: String,

    @Json(name = "Body")
    val body: String,

    @Json(name = "ImageUrl")
    val imageUrl: String
) : Parcelable
