/*
 * Each method turns one raw response string into a value.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

/**
 * Reads a camera's answers to the installation commands.
 */
interface CommandResponseParser {
    fun parseWifiNetworkList(response: String): List<WifiNetworkListItem>

    fun parseMacAddress(response: String): String

    /**
     * Only the firmware version may come back null. The MAC address parser returns a string.
     */
    fun parseFirmwareVersion(response: String): String?
}
