package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

/**
 * Represents the data model to deserialize the response from the server
 * after setting the enabled state of a wifi device profile.
 */
@JsonClass(generateAdapter = true)
class SetIQRouterWifiDeviceProfileEnabledStateResponse : BaseMwsResponse()
