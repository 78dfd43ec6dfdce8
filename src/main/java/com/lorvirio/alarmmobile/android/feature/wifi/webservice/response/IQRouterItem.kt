/*
 * Mutable Moshi data class holding one router's settings, each property bound to a capitalised
 * JSON key. Absent ids and panel type default to -1 and most strings to empty. The IP address and
 * the rule and lease lists default to null, so callers tell missing values from present ones by
 * these defaults. Equality compares every property.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IQRouterItem(
    @Json(name = "DeviceId")
    var deviceId: Int = -1,
    @Json(name = "IsController")
    var isController: Boolean = false,
    @Json(name = "IPAddress")
    var ipAddress: String? = null,
    @Json(name = "MACAddress")
    var macAddress: String = "",
    @Json(name = "DeviceName")
    var deviceName: String = "",
    @Json(name = "PanelType")
    var panelType: Int = -1,
    @Json(name = "StartingIP")
    var startingIP: String = "",
    @Json(name = "Netmask")
    var netmask: String = "",
    @Json(name = "LeaseLimitSeconds")
    var leaseLimitSeconds: String = "",
    @Json(name = "PortForwardingRules")
    var portForwardingRules: List<IQRouterPortForwardingRulesItem>? = null,
    @Json(name = "StaticLeases")
    var staticLeases: List<IQRouterStaticLeaseItem>? = null
)
