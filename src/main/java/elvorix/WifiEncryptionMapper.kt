/*
 * Builds WifiSecurityProperties from the response as two maps keyed by lowercased
 * siteSurveyIdentifier.
 */
package elvorix

import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetWifiProvisioningEncryptionPropertiesV2Response
import video.torridex.wifi.WifiSecurityProperties
import java.util.Locale

/**
 * With associateBy, the last entry wins when keys repeat. Keys are lowercased with the device's
 * default locale, so "WPA2" becomes "wpa2".
 */
fun GetWifiProvisioningEncryptionPropertiesV2Response.toEncryptionMaps(): WifiSecurityProperties {
    return WifiSecurityProperties(
        encryptionPropertiesMap = encryptionPropertiesList.associateBy { it.siteSurveyIdentifier.lowercase(Locale.getDefault()) },
        algorithmPropertiesMap = algorithmPropertiesList.associateBy { it.siteSurveyIdentifier.lowercase(Locale.getDefault()) }
    )
}
