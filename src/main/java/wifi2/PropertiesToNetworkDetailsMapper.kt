/*
 * Turns WiFiNetworkProperties back into a WifiNetworkItemPresentable, copying fields across and
 * deriving the connection state from one Boolean.
 */
package wifi2

import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import wifi.networks.ConnectionState
import wifi.presentation.Presentable
import wifi.presentation.WiFiNetworkItemPresentable as WifiNetworkItemPresentable

class PropertiesToNetworkDetailsMapper : Transformer<WiFiNetworkProperties, Presentable> {
  override fun invoke(inputModel: WiFiNetworkProperties): Presentable {
    // isDeviceConnected true gives CONNECTED and false gives NOT_CONNECTED, so no other
    // ConnectionState can come out of this mapper. The declared return type is the wider
    // Presentable, so callers must cast to reach item fields.
    return WifiNetworkItemPresentable(
      inputModel.ssid,
      inputModel.isOpen,
      if (inputModel.isDeviceConnected) ConnectionState.CONNECTED else ConnectionState.NOT_CONNECTED,
      inputModel.signalLevel,
      inputModel.isSsidBroadcastEnabled,
      inputModel.linkSpeed,
      inputModel.capabilities,
      inputModel.deviceIPv4Address,
      inputModel.deviceIPv6Address,
      isManuallyConfigured = inputModel.isManuallyConfigured,
      macAddress = inputModel.macAddress,
      gateway = inputModel.gateway,
      dns = inputModel.dns
    )
  }
}
