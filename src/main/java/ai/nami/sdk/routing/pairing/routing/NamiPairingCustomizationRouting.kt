/*
 * Collects optional Compose screen overrides for the pairing flow. Each public method takes a
 * composable lambda, wraps it unchanged in that screen's route holder and stores the holder in a
 * matching field. A field stays null until its method is called, and calling the method again
 * overwrites the earlier holder. The fields are internal with private setters, so other code in
 * the module can only read them. Two pairs of methods write the same field through different
 * constructor parameters, so for those screens whichever call runs last decides which form is
 * held.
 */
package ai.nami.sdk.routing.pairing.routing

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.model.ErrorDeviceInZone
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.model.PairingType
import ai.nami.sdk.pairing.viewmodels.cancelpairing.CancelPairingViewModel
import ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi.AddAnotherWifiNetworkViewModel
import ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword.EnterWifiPasswordViewModel
import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkViewModel
import ai.nami.sdk.pairing.viewmodels.pingpong.CheckThreadCredentialErrorViewModel
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongViewModel
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceErrorViewModel
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceViewModel
import ai.nami.sdk.pairing.viewmodels.scandevice.ScanDeviceViewModel
import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeViewModel
import ai.nami.sdk.routing.common.NamiPairingOutput
import ai.nami.sdk.routing.pairing.ui.screens.bluetooth_disconnected.BluetoothDisconnectedErrorRoute
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.addanotherwifinetwork.AddAnotherWifiNetworkRoute
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.enterwifipassword.EnterWifiPasswordRoute
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.fail.WifiNetworkErrorRoute
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning.ScanWifiNetworkInput
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning.ScanWifiNetworkRoute
import ai.nami.sdk.routing.pairing.ui.screens.devicename.DeviceNameRoute
import ai.nami.sdk.routing.pairing.ui.screens.devicename.DeviceRenameErrorInput
import ai.nami.sdk.routing.pairing.ui.screens.devicename.DeviceRenameErrorRoute
import ai.nami.sdk.routing.pairing.ui.screens.devicename.RenamingDeviceInput
import ai.nami.sdk.routing.pairing.ui.screens.devicename.RenamingDeviceNameRoute
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.CheckThreadCredentialErrorInput
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.CheckThreadCredentialErrorRoute
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongInput
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongRoute
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongType
import ai.nami.sdk.routing.pairing.ui.screens.scandevice.ScanDeviceRoute
import ai.nami.sdk.routing.pairing.ui.screens.scanqrcode.ScanQRCodeInput
import ai.nami.sdk.routing.pairing.ui.screens.scanqrcode.ScanQRCodeRoute
import ai.nami.sdk.routing.pairing.ui.screens.thread.fail.JoinThreadNetworkFailRoute

@Keep
class NamiPairingCustomizationRouting {

    /**
     * Each field below is null until its method runs, and after that it holds only the most recent
     * holder.
     */
    internal var addAnotherWifiNetworkRoute: AddAnotherWifiNetworkRoute? = null
        private set

    internal var bluetoothDisconnectedErrorRoute: BluetoothDisconnectedErrorRoute? = null
        private set

    internal var checkThreadCredentialErrorRoute: CheckThreadCredentialErrorRoute? = null
        private set

    internal var deviceNameRoute: DeviceNameRoute? = null
        private set

    internal var deviceRenameErrorRoute: DeviceRenameErrorRoute? = null
        private set

    internal var enterWifiPasswordRoute: EnterWifiPasswordRoute? = null
        private set

    internal var joinThreadNetworkFailRoute: JoinThreadNetworkFailRoute? = null
        private set

    internal var pairingPingPongRoute: PairingPingPongRoute? = null
        private set

    internal var renamingDeviceNameRoute: RenamingDeviceNameRoute? = null
        private set

    internal var scanDeviceRoute: ScanDeviceRoute? = null
        private set

    internal var scanQRCodeRoute: ScanQRCodeRoute? = null
        private set

    internal var scanWifiNetworkRoute: ScanWifiNetworkRoute? = null
        private set

    internal var wifiNetworkErrorRoute: WifiNetworkErrorRoute? = null
        private set

    /**
     * Wraps a lambda that takes a view model and two no-argument callbacks; a second call replaces
     * the first holder.
     */
    fun addAnotherWifiNetworkRoute(
        route: @Composable (AddAnotherWifiNetworkViewModel, () -> Unit, () -> Unit) -> Unit,
    ) {
        addAnotherWifiNetworkRoute = AddAnotherWifiNetworkRoute(route)
    }

    /**
     * DeviceCategory is nullable here, so the lambda must handle a missing category.
     */
    fun bluetoothDisconnectedErrorRoute(
        route: @Composable (CancelPairingViewModel, DeviceCategory?, () -> Unit) -> Unit,
    ) {
        bluetoothDisconnectedErrorRoute =
            BluetoothDisconnectedErrorRoute(route)
    }

    /**
     * Screen data arrives as one CheckThreadCredentialErrorInput beside the view model rather than
     * as separate arguments.
     */
    fun checkThreadCredentialErrorRoute(
        route: @Composable (CheckThreadCredentialErrorViewModel, CheckThreadCredentialErrorInput) -> Unit,
    ) {
        checkThreadCredentialErrorRoute =
            CheckThreadCredentialErrorRoute(route)
    }

    /**
     * Writes deviceRenameErrorRoute, not deviceNameRoute, passing the lambda as the named argument
     * route; deviceRenameErrorRoute below writes the same field, so whichever of the two runs last
     * wins.
     */
    fun deviceNameErrorRoute(
        route: @Composable (RenameDeviceErrorViewModel, DeviceRenameErrorInput) -> Unit,
    ) {
        deviceRenameErrorRoute = DeviceRenameErrorRoute(
            route = route,
        )
    }

    /**
     * The lambda gets eight arguments in this order: view model, a String, a nullable
     * DeviceCategory, an Int, a Boolean, then three callbacks taking an error code, nothing and a
     * String.
     */
    fun deviceNameRoute(
        route: @Composable (
            RenameDeviceViewModel,
            String,
            DeviceCategory?,
            Int,
            Boolean,
            (PairingErrorCode) -> Unit,
            () -> Unit,
            (String) -> Unit,
        ) -> Unit,
    ) {
        deviceNameRoute = DeviceNameRoute(route)
    }

    /**
     * Fills the same deviceRenameErrorRoute field as deviceNameErrorRoute, but through the named
     * argument deprecatedRoute and with eight separate arguments instead of one
     * DeviceRenameErrorInput; it replaces any holder that method stored.
     */
    @Keep
    fun deviceRenameErrorRoute(
        route: @Composable (
            RenameDeviceErrorViewModel,
            PairingErrorCode,
            String,
            () -> Unit,
            String,
            DeviceCategory?,
            (Boolean, String, PairingPingPongType) -> Unit,
            (String, PairingPingPongType) -> Unit,
        ) -> Unit,
    ) {
        deviceRenameErrorRoute = DeviceRenameErrorRoute(
            deprecatedRoute = route,
        )
    }

    /**
     * Wraps a lambda of view model, nullable category, a String and two no-argument callbacks.
     */
    fun enterWifiPasswordRoute(
        route: @Composable (EnterWifiPasswordViewModel, DeviceCategory?, String, () -> Unit, () -> Unit) -> Unit,
    ) {
        enterWifiPasswordRoute = EnterWifiPasswordRoute(route)
    }

    /**
     * Both the category and the error code reach this lambda as nullable values.
     */
    fun joinThreadNetworkFailRoute(
        route: @Composable (CancelPairingViewModel, DeviceCategory?, PairingErrorCode?, () -> Unit) -> Unit,
    ) {
        joinThreadNetworkFailRoute = JoinThreadNetworkFailRoute(route)
    }

    /**
     * Writes pairingPingPongRoute through deprecatedRoute; the non-null category and the
     * PairingPingPongType come as separate arguments, and there is no (String, PairingError?)
     * callback.
     */
    @Keep
    fun pairingPingPongRoute(
        route: @Composable (
            PairingPingPongViewModel,
            DeviceCategory,
            PairingPingPongType,
            (PairingErrorCode) -> Unit,
            () -> Unit,
            (NamiPairingOutput) -> Unit,
            (PairingError) -> Unit,
            (PairingError) -> Unit,
            () -> Unit,
        ) -> Unit,
    ) {
        pairingPingPongRoute = PairingPingPongRoute(
            deprecatedRoute = route,
        )
    }

    /**
     * Also writes pairingPingPongRoute, here through the named argument route, with screen data
     * bundled in PairingPingPongInput and an added (String, PairingError?) callback; calling this
     * after pairingPingPongRoute discards that holder, and the reverse holds too.
     */
    fun pingPongRoute(
        route: @Composable (
            PairingPingPongViewModel,
            PairingPingPongInput,
            (PairingErrorCode) -> Unit,
            () -> Unit,
            (NamiPairingOutput) -> Unit,
            (PairingError) -> Unit,
            (PairingError) -> Unit,
            (String, PairingError?) -> Unit,
            () -> Unit,
        ) -> Unit,
    ) {
        pairingPingPongRoute = PairingPingPongRoute(
            route = route,
        )
    }

    /**
     * The fourth callback receives a Boolean, an error code, a String and a list of
     * ErrorDeviceInZone in a single call.
     */
    fun renamingDeviceNameRoute(
        route: @Composable (
            RenameDeviceViewModel,
            RenamingDeviceInput,
            (PairingErrorCode) -> Unit,
            () -> Unit,
            () -> Unit,
            (Boolean, PairingErrorCode, String, List<ErrorDeviceInZone>) -> Unit,
            (PairingPingPongType) -> Unit,
        ) -> Unit,
    ) {
        renamingDeviceNameRoute = RenamingDeviceNameRoute(route)
    }

    /**
     * DeviceCategory is non-null here, and one callback gets an Int, two Strings, a category and a
     * PairingType.
     */
    fun scanDeviceRoute(
        route: @Composable (
            ScanDeviceViewModel,
            Boolean,
            () -> Unit,
            (PairingErrorCode) -> Unit,
            DeviceCategory,
            String,
            (Int, String, String, DeviceCategory, PairingType) -> Unit,
            () -> Unit,
        ) -> Unit,
    ) {
        scanDeviceRoute = ScanDeviceRoute(route)
    }

    /**
     * Wraps a lambda of view model, ScanQRCodeInput, a no-argument callback, an error-code
     * callback and a String callback.
     */
    fun scanQRCodeRoute(
        route: @Composable (
            ScanQRCodeViewModel,
            ScanQRCodeInput,
            () -> Unit,
            (PairingErrorCode) -> Unit,
            (String) -> Unit,
        ) -> Unit,
    ) {
        scanQRCodeRoute = ScanQRCodeRoute(route)
    }

    /**
     * The lambda gets nine arguments, among them a callback taking a NamiPairingStep and four
     * no-argument callbacks.
     */
    fun scanWifiNetworkRoute(
        route: @Composable (
            ScanWifiNetworkViewModel,
            ScanWifiNetworkInput,
            () -> Unit,
            (NamiPairingStep) -> Unit,
            (String) -> Unit,
            () -> Unit,
            () -> Unit,
            (PairingErrorCode) -> Unit,
            () -> Unit,
        ) -> Unit,
    ) {
        scanWifiNetworkRoute = ScanWifiNetworkRoute(route)
    }

    /**
     * Unlike every other method here, the lambda takes the error code first and the
     * CancelPairingViewModel second.
     */
    fun wifiNetworkErrorRoute(
        route: @Composable (PairingErrorCode, CancelPairingViewModel, DeviceCategory?, () -> Unit, () -> Unit) -> Unit,
    ) {
        wifiNetworkErrorRoute = WifiNetworkErrorRoute(route)
    }
}
