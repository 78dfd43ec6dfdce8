/*
 * Decodes the StoredWifiCredentials JSON array into StoredWifiCredentials objects through a
 * Moshi-generated adapter and extends BaseMwsResponse. An absent key yields an empty list.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCameraStoredWifiCredentialsResponse(
    @Json(name = "StoredWifiCredentials")
    val storedWifiCredentials: List<StoredWifiCredentials> = emptyList()
    ) : BaseMwsResponse()
