/*
 * Holds one port forwarding rule from a router response, with Moshi mapping each capitalized JSON
 * key to a mutable property; Id defaults to an empty string and every other field to null.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class IQRouterPortForwardingRulesItem(

	@Json(name = "Id")
	var id: String = "",

	@Json(name = "IPAddress")
	var iPAddress: String? = null,

	@Json(name = "InternalPort")
	var internalPort: String? = null,

	@Json(name = "ExternalPort")
	var externalPort: String? = null,

	@Json(name = "Protocol")
	var protocol: Int? = null
)
