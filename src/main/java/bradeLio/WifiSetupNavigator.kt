package bradeLio

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

/**
 * Navigate between different screens during the Wifi Camera Setup process.
 */
interface WifiSetupNavigator {

    /**
     * Navigate to a screen in the Wifi Setup Flow.
     * @param destinationScreen Screen to navigate to.
     * @param extraInformation [Bundle] that may contain information
     * related to the destination screen.
     */
    fun navigateToScreen(
        destinationScreen: String,
        extraInformation: Bundle?
    )

    /**
     * Dismiss Wifi Camera Setup Flow.
     */
    fun dismiss()

    /**
     * User selected [wifiNetworkItem] that camera should connect to.
     */
    fun onWifiNetworkSelected(wifiNetworkItem: WifiNetworkListItem)
}
