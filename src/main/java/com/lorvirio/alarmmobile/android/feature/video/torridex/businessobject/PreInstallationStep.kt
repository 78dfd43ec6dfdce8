/*
 * Parcelable step shown before installation that Moshi can serialize: a title, a body, an image
 * location, a LinkInfo and a ScreenId target, all with defaults so that partial JSON still builds
 * an object.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import app.screen2.ScreenId

@Parcelize
@JsonClass(generateAdapter = true)
data class PreInstallationStep(
    var title: String = "",
    var body: String = "",
    var imageLocation: String = "",
    var linkInfo: LinkInfo = LinkInfo(),
    var webViewItem: ScreenId = ScreenId.NOT_SET
) : Parcelable
