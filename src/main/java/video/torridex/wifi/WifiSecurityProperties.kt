package video.torridex.wifi

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties

/**
 * A data class wrapping maps of Wi-Fi security properties.
 * @property encryptionPropertiesMap A map of properties of encryption types.
 * @property algorithmPropertiesMap A map of properties of algorithm types.
 */
data class WifiSecurityProperties(
        val encryptionPropertiesMap: Map<String, WirelessEncryptionProperties> = emptyMap(),
        val algorithmPropertiesMap: Map<String, WirelessEncryptionAlgorithmProperties> = emptyMap()
) {
    /**
     * Prints both maps in full under the label WifiSecurityPropertiesMaps. A no-argument instance
     * prints two empty maps.
     */
    override fun toString(): String =
        "WifiSecurityPropertiesMaps(encryptionPropertiesMap=$encryptionPropertiesMap, " +
            "algorithmPropertiesMap=$algorithmPropertiesMap)"
}
