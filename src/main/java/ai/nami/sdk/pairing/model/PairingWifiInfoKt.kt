/*
 * Maps a Pairing WiFiNetwork message to PairingWifiInfo and turns its bssid into a byte array.
 */
@file:JvmName("PairingWifiInfoKt")

package ai.nami.sdk.pairing.model

import pairing.Pairing

fun Pairing.WiFiNetworksList.WiFiNetwork.toPairingWifiInfo() =
    PairingWifiInfo(ssid = ssid, bssid = bssid.toByteArray(), rssi = rssi, isOpen = open)
