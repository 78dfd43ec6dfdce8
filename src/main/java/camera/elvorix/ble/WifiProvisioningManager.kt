package camera.elvorix.ble

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

import kotlinx.coroutines.flow.Flow

import video.torridex.wifi.WifiScanState
import video.torridex.wifi.WifiSecurityProperties
import video.torridex.wifi.WifiSetupAction

/**
 * Declares the behavior required to guide a user from scanning for BLE devices to connecting
 * to a WiFi network. Each consumer of the interface must subscribe to the Ui events flow.
 * Although the flows are shared all observers will observe every event.
 */
internal interface WifiProvisioningManager {

    /**
     * These default to no-ops, so implementations that don't track Bluetooth state need not
     * override start and stop.
     */
    fun startScanning() {}

    fun stopScanning() {}

    /**
     * Outcomes come through uiEvents and navigationEvents, not as a return value, so subscribe
     * before calling this.
     */
    suspend fun startProvisioning()

    val uiEvents: Flow<WifiScanState>

    val navigationEvents: Flow<WifiSetupAction>

    fun onWifiNetworkSelected(wifiNetwork: WifiNetworkListItem)

    fun setSecurityPropertiesMaps(wifiSecurityPropertiesMaps: WifiSecurityProperties)

    val initialNavigation: Pair<Boolean, String>

    fun disconnectDevice()
}
