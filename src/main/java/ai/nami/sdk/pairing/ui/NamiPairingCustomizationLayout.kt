/*
 * Collects optional replacements for the pairing flow's screens, one nullable slot per screen, all
 * starting as null. Each configuring function wraps the caller's lambda and assigns it to its
 * slot, either storing a composable directly or running a builder block on a fresh layout object.
 * Slots have private setters, so readers see only what these functions last stored, and a null
 * slot means its function was never called. Calls may come in any order, and repeating one
 * replaces the earlier value.
 */
package ai.nami.sdk.pairing.ui

import ai.nami.sdk.pairing.ui.designsystem.component.NamiScanQRCodeCameraLayout
import ai.nami.sdk.pairing.ui.screens.fetchpairingplace.FetchPairingPlaceState
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope as h_2
import androidx.compose.ui.Modifier as i_2
import ai.nami.sdk.pairing.ui.screens.common.BasePairingScreenLayout
import connectwifi.ConnectWifiLayout
import devicename.DeviceNameLayout
import fetchpairingplace.FetchPairingPlaceLayout
import pairingpingpong.PairingPingPongLayout
import pairingsuccess.PairingSuccessLayout
import scandevice.ScanDeviceLayout
import scanqrcode.ScanQRCodeLayout
import threadnetwork.ThreadNetworkLayout

@Keep
public class NamiPairingCustomizationLayout internal constructor() {

    /**
     * Internal slots for the shared screen frame, the camera view and the place-fetching screen,
     * readable only within this module.
     */
    internal var basePairingScreenLayout: BasePairingScreenLayout? = null
        private set

    internal var namiScanQRCodeLayout: NamiScanQRCodeCameraLayout? = null
        private set

    internal var fetchPairingPlaceLayout: FetchPairingPlaceLayout? = null
        private set

    public var scanDeviceLayout: ScanDeviceLayout? = null
        private set

    public var scanQRCodeLayout: ScanQRCodeLayout? = null
        private set

    public var deviceNameLayout: DeviceNameLayout? = null
        private set

    public var connectWifiLayout: ConnectWifiLayout? = null
        private set

    public var threadNetworkLayout: ThreadNetworkLayout? = null
        private set

    public var pairingSuccessLayout: PairingSuccessLayout? = null
        private set

    public var pairingPingPongLayout: PairingPingPongLayout? = null
        private set

    /**
     * Stores a frame that receives a Modifier, the did callback, flags for hiding the bottom card
     * and top bar, and content drawn in a ColumnScope.
     */
    public fun basePairingScreenLayout(
        layout: @Composable (
            i_2,
            did: () -> Unit,
            hideBottomCard: Boolean,
            hideTopBar: Boolean,
            content: @Composable (
                h_2,
            ) -> Unit,
        ) -> Unit
    ) {
        this.basePairingScreenLayout = BasePairingScreenLayout(layout)
    }

    @JvmName("scanQRCodeLayout")
    public fun scanQRCodeLayout(
        custom: ScanQRCodeLayout.() -> Unit,
    ) {
        // A new ScanQRCodeLayout is built on every call and custom runs on it before assignment,
        // so settings from an earlier call are dropped, not merged.
        scanQRCodeLayout = ScanQRCodeLayout()
            .apply {
                custom()
            }
    }

    @JvmName("deviceNameLayout")
    public fun deviceNameLayout(
        custom: DeviceNameLayout.() -> Unit,
    ) {
        deviceNameLayout = DeviceNameLayout()
            .apply {
                custom()
            }
    }

    @JvmName("connectWifiLayout")
    public fun connectWifiLayout(
        custom: ConnectWifiLayout.() -> Unit,
    ) {
        connectWifiLayout = ConnectWifiLayout()
            .apply {
                custom()
            }
    }

    @JvmName("threadNetworkLayout")
    public fun threadNetworkLayout(
        custom: ThreadNetworkLayout.() -> Unit,
    ) {
        threadNetworkLayout = ThreadNetworkLayout()
            .apply {
                custom()
            }
    }

    /**
     * Stored as given; the screen gets the paired device count, JavaScript interface string, base
     * URL, dismiss and restart callbacks, an auto-navigate delay in milliseconds and display
     * flags.
     */
    @JvmName("pairingSuccessLayout")
    public fun pairingSuccessLayout(
        screen: @Composable (
            pairedDevicesCount: Int,
            javascriptInterfaceString: String?,
            baseUrl: String?,
            dismissPairingFlow: () -> Unit,
            onPresentAnotherPairingFlow: (Map<String, String>) -> Unit,
            autoNavigateDelayInMs: Long,
            showPairedDevicesCount: Boolean,
            navigateBackToDashboard: Boolean,
        ) -> Unit
    ) {
        pairingSuccessLayout = PairingSuccessLayout(screen)
    }

    @JvmName("pairingPingPongLayout")
    public fun pairingPingPongLayout(
        screen: @Composable (
            dismiss: () -> Unit,
        ) -> Unit,
    ) {
        pairingPingPongLayout = PairingPingPongLayout(screen)
    }

    @JvmName("scanDeviceLayout")
    public fun scanDeviceLayout(
        custom: ScanDeviceLayout.() -> Unit,
    ) {
        scanDeviceLayout = ScanDeviceLayout()
            .apply {
                custom()
            }
    }

    @JvmName("namiScanQRCodeLayout")
    public fun namiScanQRCodeLayout(
        customLayout: @Composable (i_2, (String) -> Unit) -> Unit,
    ) {
        namiScanQRCodeLayout = NamiScanQRCodeCameraLayout(customLayout)
    }

    @JvmName("fetchPairingPlaceLayout")
    public fun fetchPairingPlaceLayout(
        customLayout: @Composable (FetchPairingPlaceState, dismissPairingFlow: () -> Unit) -> Unit,
    ) {
        fetchPairingPlaceLayout = FetchPairingPlaceLayout(customLayout)
    }
}
