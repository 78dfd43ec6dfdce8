/*
 * Parcelable candidate connection endpoint with a command type, an IP, a port held as a string and
 * a priority, mapped from capitalized JSON keys; every field has a default, so JSON may leave out
 * any of them.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PotentialConnectionInfo(
    @Json(name = "CommandType")
    val commandType: Int = 0,
    @Json(name = "Ip")
    val ip: String = "",
    @Json(name = "Port")
    val port: String = "",
    @Json(name = "Priority")
    val priority: Int = 0
) : Parcelable
