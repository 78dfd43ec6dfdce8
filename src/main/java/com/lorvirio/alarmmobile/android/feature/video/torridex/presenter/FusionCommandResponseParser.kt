/*
 * Parses JSON replies from Fusion cameras into Wi-Fi network items and a MAC address. The supplied
 * maps translate encryption and algorithm names into property objects.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Locale

/**
 * Command Response Parser for Fusion Cameras
 */
class FusionCommandResponseParser(private val encryptionPropertiesMap: MutableMap<String, WirelessEncryptionProperties>,
                                  private val algorithmPropertiesMap: MutableMap<String, WirelessEncryptionAlgorithmProperties>) : CommandResponseParser {

    /**
     * Reads the "result" array. Entries are kept in reply order, and only the first entry for each
     * SSID is kept.
     */
    override fun parseWifiNetworkList(response: String): List<WifiNetworkListItem> {
        val items = mutableListOf<WifiNetworkListItem>()

        val jsonObject = Gson().fromJson(response, JsonObject::class.java)
        // A reply without a "result" array makes this line throw.
        val jsonArray = jsonObject["result"].asJsonArray

        // Keep track of seen SSIDs to skip duplicate networks
        val seenSsid = mutableListOf<String>()

        // JSON response of available Wireless Networks for Fusion Cameras
        /*
                {
                    "algorithm": "AES",
                    "encryptionType": "WPA-PSK",
                    "SSID": "My Wifi Network",
                    "signalStrength": 35
                }
         */
        jsonArray.forEach { jsonElement ->
            val jsonObj = jsonElement.asJsonObject
            val wifiName = jsonObj["SSID"].asString

            // Restrict adding duplicate network names from the AP Command response
            if(seenSsid.contains(wifiName)) {
                // A later duplicate is skipped even when its signal strength is higher.
                return@forEach
            } else {
                seenSsid.add(wifiName)
            }

            val networkStrength = jsonObj["signalStrength"].asInt
            // Both names are lowercased before lookup, so "WPA-PSK" is looked up as "wpa-psk". A
            // name missing from a map leaves that field null.
            val encryption = encryptionPropertiesMap.get(jsonObj["encryptionType"].asString.lowercase(Locale.getDefault()))
            val algorithm = algorithmPropertiesMap.get(jsonObj["algorithm"].asString.lowercase(Locale.getDefault()))

            items.add(
                WifiNetworkListItem().apply {
                    this.wifiName = wifiName
                    this.networkStrength = networkStrength
                    this.encryption = encryption
                    encryptionAlgorithm = algorithm
                })
        }

        return items
    }

    override fun parseMacAddress(response: String): String {
        val jsonObject = Gson().fromJson(response, JsonObject::class.java)

        // toString gives the JSON text, so a string value keeps its quotes. For
        // "AA:BB:CC:11:22:33", removing the colons and quotes yields AABBCC112233.
        val macAddress = jsonObject["mac"].toString()

        return macAddress
            .replace(":", "")
            .replace("\"", "")
    }

    /**
     * Always returns null, whatever the response.
     */
    override fun parseFirmwareVersion(response: String): String? {
        // TODO Stubbed Method
        return null
    }


}
