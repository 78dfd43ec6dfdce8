package app.camera.ui

import app.jallenix.WifiNetworkListParser
import app.jallenix.WifiNetworkListSource
import app.jallenix.wizard.DeviceBrand
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties

/**
 * Helpers for a camera installation's Wi-Fi step.
 */
object InstallationCommandUtils {

    /**
     * The parser of a camera's Wi-Fi scan result over the server's encryption and algorithm
     * tables (WifiNetworkListParser, the tree's one parser that takes both). The brand is taken as
     * the installation modules pass it; no file gives a brand its own parser.
     */
    @JvmStatic
    fun createWifiSecurityProperties(
        brand: DeviceBrand,
        encryptionPropertiesMap: Map<String, WirelessEncryptionProperties>,
        algorithmPropertiesMap: Map<String, WirelessEncryptionAlgorithmProperties>,
    ): WifiNetworkListSource = WifiNetworkListParser(encryptionPropertiesMap, algorithmPropertiesMap)
}
