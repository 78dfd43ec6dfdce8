package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import wifi.WifiBand
import wifi.WifiNetworkType

/**
 * Represents the data model to deserialize a network device inside the
 * [WifiDeviceProfileItem]'s list of devices that live on the wifi network.
 */
@JsonClass(generateAdapter = true)
data class WifiDeviceItem(
    /**
     * Identifier of the network device.
     */
    @Json(name = "DeviceId")
    val deviceId: String = "",

    /**
     * Name of the network device.
     */
    @Json(name = "Description")
    val description: String = "",

    /**
     * The devices icon category.
     */
    @Json(name = "Category")
    val category: Int = -1,

    /**
     * Identifier of the device profile this network device inhabits.
     */
    @Json(name = "ProfileID")
    val profileID: String = "",

    /**
     * The device profile name that this network device inhabits on the router.
     */
    @Json(name = "NodeName")
    val nodeName: String = "",

    /**
     * Indicates which wireless band the device is currently communicating with
     * on the network.
     *
     * The [WifiBand] bands that this network device is using.
     */
    @Json(name = "ConnectionFrequency")
    val connectionFrequency: Int = WifiBand.UNKNOWN.value,

    /**
     * Indicates how the network device is connected to the network.
     *
     * The [WifiNetworkType] this device is using to reach the network.
     */
    @Json(name = "Network")
    val network: Int = WifiNetworkType.UNKNOWN.value,

    /**
     * Indicates the signal strength of the network that this device has to
     * the router.
     */
    @Json(name = "SignalStrength")
    val netmask: Int = -1,

    /**
     * The hostname of the network device.
     * If a hostname is not provided, this is a blank string.
     */
    @Json(name = "Hostname")
    val hostName: String = "",

    /**
     * The MAC address of the network device.
     */
    @Json(name = "MacAddress")
    val macAddress: String = "",

    /**
     * The manufacturer of the device's wireless radio on the network.  This can be
     * a blank string if unknown.
     */
    @Json(name = "Manufacturer")
    val manufacturer: String = "",

    /**
     * The IP address for this network device.
     */
    @Json(name = "IpAddress")
    val iPAddress: String = "",

    /**
     * The remaining lease time of the network device.
     */
    @Json(name = "LeaseTimeRemaining")
    val leaseTimeRemaining: Int = -1,

    /**
     * Indicates whether this device is paused on the network.
     */
    @Json(name = "IsPaused")
    val isPaused: Boolean = false,

    /**
     * Indicates whether this network device is online.
     */
    @Json(name = "IsOnline")
    val isOnline: Boolean = false,
)
