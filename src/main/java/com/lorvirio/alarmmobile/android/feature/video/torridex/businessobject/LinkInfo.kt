/*
 * Parcelable link made of display text and a URL that Moshi can serialize; both default to empty
 * strings, so JSON may leave out either one.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LinkInfo(
    var lintText: String = "",
    var linkUrl: String = ""
) : Parcelable
