/*
 * Unlike the other pairing screens, most outcomes here become navigation effects rather than
 * flags. Every failure goes through the private failed helper, which both stores the error and
 * sets the error-screen effect. Scanning and the other actions have separate flags, isScanning and
 * isLoading.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.scanning

import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingWifiInfo

/**
 * One step of the Wi-Fi scan screen's state, as the view model's flows emit it; [reduce] folds it
 * into the state the screen shows. A step that leaves the screen sets the effect the screen
 * consumes.
 */
internal sealed interface ScanWifiNetworkPartialState {
    fun reduce(state: ScanWifiNetworkUIState): ScanWifiNetworkUIState

    /**
     * Changes only the button's visibility, without touching the scan state.
     */
    data class CheckedToShowAddNewNetwork(val isShow: Boolean) : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) = state.copy(isShowAddAnotherNetworkButton = isShow)
    }

    /**
     * Clears earlier errors when a scan starts.
     */
    data object ScanningWifiNetworks : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) =
            state.copy(isScanning = true, errorMessage = null, pairingError = null)
    }

    data class ScanWifiNetworksSuccess(
        val listWifiInfo: List<PairingWifiInfo>,
        val isShowAddAnotherNetworkButton: Boolean
    ) : ScanWifiNetworkPartialState {
        /**
         * The list is replaced, not merged, and isLoading is left as it was.
         */
        override fun reduce(state: ScanWifiNetworkUIState) = state.copy(
            isScanning = false,
            listWifiInfo = listWifiInfo,
            isShowAddAnotherNetworkButton = isShowAddAnotherNetworkButton
        )
    }

    /**
     * The failure goes to the error screen through failed.
     */
    data class ScanWifiNetworksFail(val errorMessage: String?, val error: PairingError?) : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) = state.failed(errorMessage, error)
    }

    /**
     * Clears both busy flags before leaving, so no spinner is left when the screen is shown again.
     */
    data object BluetoothDisConnected : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) = state.copy(
            isLoading = false,
            isScanning = false,
            effect = ScanWifiNetworkEffect.NavigateToBluetoothDisconnectedScreen
        )
    }

    /**
     * Marks the screen busy while going back.
     */
    data object BackingToPreviousScreen : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) = state.copy(isLoading = true)
    }

    /**
     * The step may be null and is passed unchanged into the effect.
     */
    data class BackToPreviousScreen(val step: NamiPairingStep?) : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) =
            state.copy(isLoading = false, effect = ScanWifiNetworkEffect.BackToPreviousScreen(step))
    }

    /**
     * Handled the same way as a scan failure.
     */
    data class HandleBackFail(val errorMessage: String?, val error: PairingError?) : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) = state.failed(errorMessage, error)
    }

    /**
     * Shows progress while the chosen network is saved.
     */
    data object SavingWifiNetwork : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) = state.copy(isLoading = true)
    }

    /**
     * A saved password is offered first; a network that needs a password asks for it; an open one,
     * or one whose password is known, goes on to the connect screen.
     */
    data class SavedWifiNetworkSuccess(
        val isShowConfirmUseSavedWifiPassword: Boolean,
        val isShouldEnterWifiPassword: Boolean,
        val isOpenWifiNetwork: Boolean,
        val wifiName: String
    ) : ScanWifiNetworkPartialState {
        /**
         * wifiName is stored together with the effect, so the next screen can read it.
         */
        override fun reduce(state: ScanWifiNetworkUIState) = state.copy(
            isLoading = false,
            wifiName = wifiName,
            effect = when {
                // Checked first: the saved-password prompt wins even when the network needs a
                // password.
                isShowConfirmUseSavedWifiPassword -> ScanWifiNetworkEffect.ShowUseSavedPasswordConfirmationPopup
                // For example, needsPassword=true with open=true, or needsPassword=false with
                // open=false, both fall through to the connect screen.
                isShouldEnterWifiPassword && !isOpenWifiNetwork -> ScanWifiNetworkEffect.NavigateWifiPasswordScreen
                else -> ScanWifiNetworkEffect.NavigateToConnectWifiScreen
            }
        )
    }

    /**
     * Routed through failed like every other failure.
     */
    data class SavedWifiNetworkFail(val errorMessage: String?, val error: PairingError?) : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) = state.failed(errorMessage, error)
    }

    /**
     * Shares isLoading with saving and going back.
     */
    data object CancelingPairing : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) = state.copy(isLoading = true)
    }

    /**
     * The cancel is reported as an effect, unlike the other pairing screens, which use a flag.
     */
    data object CanceledPairing : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) =
            state.copy(isLoading = false, effect = ScanWifiNetworkEffect.CancelPairing)
    }

    /**
     * Clears only the effect; the error fields set by failed remain.
     */
    data object ConsumedEffect : ScanWifiNetworkPartialState {
        override fun reduce(state: ScanWifiNetworkUIState) = state.copy(effect = null)
    }
}

/**
 * Clears both busy flags and stores the message and error. It also puts the same values into the
 * navigation effect, so the error fields outlive the effect once ConsumedEffect clears it.
 */
private fun ScanWifiNetworkUIState.failed(errorMessage: String?, error: PairingError?) = copy(
    isLoading = false,
    isScanning = false,
    errorMessage = errorMessage,
    pairingError = error,
    effect = ScanWifiNetworkEffect.NavigateToErrorScreen(errorMessage, error)
)
