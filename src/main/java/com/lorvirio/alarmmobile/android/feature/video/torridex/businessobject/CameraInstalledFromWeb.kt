/*
 * Parcelable record of a device's name, model and MAC address, mapped to JSON keys with the same
 * names; all three are required.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CameraInstalledFromWeb(
    @Json(name = "deviceName")
    val deviceName: String,
    @Json(name = "deviceModel")
    val deviceModel: String,
    @Json(name = "macAddress")
    val macAddress: String
) : Parcelable
