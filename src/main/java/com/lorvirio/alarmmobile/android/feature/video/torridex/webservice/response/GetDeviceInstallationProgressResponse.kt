/*
 * Maps the InstallingDevices JSON array onto devices. There is no default, so a missing key fails
 * Moshi parsing.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDeviceInstallationProgressResponse(

        @Json(name = "InstallingDevices")
        val devices: List<InstallingDevice>

) : BaseMwsResponse()
