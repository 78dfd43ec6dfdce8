package video.torridex.wifi

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

/**
 * The state of the app when scanning for Wifi networks.
 */
sealed class WifiScanState {
    /**
     * The state after a scan starts.
     */
    object ScanStartState : WifiScanState()

    /**
     * The state after a scan errors.
     */
    object ScanErrorState : WifiScanState()

    /**
     * The state after a scan gets cancelled.
     */
    object ScanCancelledState : WifiScanState()

    /**
     * The state after a scan results in networks that are found.
     */
    class ScanResultsState(val scannedWifiNetworks: List<WifiNetworkListItem>) : WifiScanState()

    /**
     * The idle state.
     */
    object ScanIdleState : WifiScanState()
}
