package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

/**
 * Represents the data model to deserialize the response from the server
 * after triggering WPS on the wifi network.
 */
@JsonClass(generateAdapter = true)
class SetIQRouterWifiNetworkTriggerWPSResponse : BaseMwsResponse()
