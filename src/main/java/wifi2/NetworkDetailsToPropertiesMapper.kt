/*
 * Converts a Wi-Fi list item presentable into WiFiNetworkProperties, copying most fields one to
 * one and passing the trailing ones by name.
 */
package wifi2

import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import wifi.presentation.WiFiNetworkItemPresentable as WifiNetworkItemPresentable

class NetworkDetailsToPropertiesMapper : Transformer<WifiNetworkItemPresentable, WiFiNetworkProperties> {
  override fun invoke(inputModel: WifiNetworkItemPresentable): WiFiNetworkProperties {
    // The second argument is always an empty string and the fifth always false; neither is read
    // from the input.
    return WiFiNetworkProperties(
      inputModel.ssid,
      "",
      inputModel.isOpen,
      inputModel.signalStrength,
      false,
      inputModel.isSsidBroadcastEnabled,
      inputModel.linkSpeed,
      inputModel.capabilities,
      inputModel.deviceIPv4Address,
      inputModel.deviceIPv6Address,
      macAddress = inputModel.macAddress,
      gateway = inputModel.gateway,
      dns = inputModel.dns
    )
  }
}
