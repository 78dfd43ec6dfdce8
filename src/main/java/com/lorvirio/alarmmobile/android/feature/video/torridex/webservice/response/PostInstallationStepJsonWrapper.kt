/*
 * Describes one post-installation step as parsed from JSON. Only PostInstallationStepType must be
 * present; every other property falls back to an empty string or to the value of a ScreenId or
 * DoorbellInstallAction constant. Those properties are var, so they can be changed after parsing,
 * and the class is Parcelable.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import android.os.Parcelable
import jallenix.steps.DoorbellInstallAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.screen2.ScreenId

@JsonClass(generateAdapter = true)
@Parcelize
data class PostInstallationStepJsonWrapper(
    @Json(name = "PostInstallationStepType")
    val postInstallationStepType: Int,

    @Json(name = "ImageLocation")
    var imageLocation: String = "",

    @Json(name = "Text")
    var text: String = "",

    @Json(name = "TextSecondary")
    var secondaryText: String = "",

    @Json(name = "Title")
    var title: String = "",

    @Json(name = "LinkText")
    var linkText: String = "",

    @Json(name = "WebViewItem")
    var webViewItem: Int = ScreenId.NOT_SET.value,

    @Json(name = "ButtonTitle")
    var buttonTitle: String = "",

    @Json(name = "InstructionsHeader")
    var instructionsHeader: String = "",

    @Json(name = "Instructions")
    var instructions: String = "",

    @Json(name = "ButtonAction")
    var buttonAction: Int = DoorbellInstallAction.NONE.value
) : Parcelable
