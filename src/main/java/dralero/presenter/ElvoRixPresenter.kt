/*
 * Presenter contract for wifi provisioning setup, with lifecycle hooks and a request source for UI
 * events. It also declares suspend lookups of encryption properties, network selection info, a
 * security property map and manual setup constraints.
 */
package dralero.presenter

import ambient.base.RequestSource
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetManualNetworkSetupConstraintsV2Response
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetSelectWifiNetworkInfoV2Response
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetWifiProvisioningEncryptionPropertiesV2Response
import video.torridex.wifi.WifiSecurityProperties

interface ElvoRixPresenter : RequestSource {

    fun onResume()
    fun onPause()

    suspend fun getWifiProvisioningEncryptionProperties(): GetWifiProvisioningEncryptionPropertiesV2Response
    suspend fun getSelectWifiNetworkInfo(): GetSelectWifiNetworkInfoV2Response
    /**
     * Returns security properties in converted form rather than a raw response.
     */
    suspend fun getWifiSecurityPropertiesMap(): WifiSecurityProperties
    suspend fun getManualNetworkSetupConstraints(): GetManualNetworkSetupConstraintsV2Response
}
