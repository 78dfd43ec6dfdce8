/*
 * Holds one static lease entry from a router response; Moshi maps each capitalized JSON key to a
 * property, with Id defaulting to an empty string and the rest to null.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class IQRouterStaticLeaseItem(

	@Json(name = "Id")
	var id: String = "",

	@Json(name = "HostName")
	var hostName: String? = null,

	@Json(name = "MACAddress")
	var macAddress: String? = null,

	@Json(name = "IPAddress")
	var ipAddress: String? = null
)
