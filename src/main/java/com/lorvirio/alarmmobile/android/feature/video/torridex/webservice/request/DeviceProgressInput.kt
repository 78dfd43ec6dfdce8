/*
 * Holds one device's name, identifier, model name and install flag, which Moshi reads and writes
 * under the capitalized keys named in each @Json annotation.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceProgressInput(
    @Json(name = "DeviceName") val deviceName: String,
    @Json(name = "Identifier") val identifier: String,
    @Json(name = "ModelName") val modelName: String,
    @Json(name = "ShouldStartInstallation") val startInstall: Boolean
)
