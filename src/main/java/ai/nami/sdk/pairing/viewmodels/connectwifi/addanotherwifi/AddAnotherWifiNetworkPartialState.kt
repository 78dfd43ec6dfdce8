/*
 * Each step is a pure transition: reduce copies the current state and changes only its own fields.
 * Saving and cancelling share isLoading, which the step ending each one clears. The effect field
 * carries a one-shot navigation that stays set until ConsumedEffect clears it.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi

import ai.nami.sdk.pairing.model.PairingError

/**
 * One step of the add-another-network screen's state, as the view model's flows emit it;
 * [reduce] folds it into the state the screen shows.
 */
internal sealed interface AddAnotherWifiNetworkPartialState {
    fun reduce(state: AddAnotherWifiNetworkUIState): AddAnotherWifiNetworkUIState

    /**
     * Clears both error fields, so a retry does not keep showing the last failure.
     */
    data object SavingWifiNetwork : AddAnotherWifiNetworkPartialState {
        override fun reduce(state: AddAnotherWifiNetworkUIState) =
            state.copy(isLoading = true, errorMessage = null, pairingError = null)
    }

    /** A saved network goes on to the connect screen. */
    data object SavedWifiNetworkSuccess : AddAnotherWifiNetworkPartialState {
        /**
         * The navigation effect stays set until ConsumedEffect is reduced.
         */
        override fun reduce(state: AddAnotherWifiNetworkUIState) = state.copy(
            isLoading = false,
            isSavedWifiNetwork = true,
            effect = AddAnotherWifiNetworkEffect.NavigateToConnectWifi
        )
    }

    /**
     * Both error fields are replaced, so a null error also wipes any earlier message.
     */
    data class SavedWifiNetworkFail(
        val error: String?,
        val pairingErrors: PairingError? = null
    ) : AddAnotherWifiNetworkPartialState {
        override fun reduce(state: AddAnotherWifiNetworkUIState) =
            state.copy(isLoading = false, isSavedWifiNetwork = false, errorMessage = error, pairingError = pairingErrors)
    }

    /**
     * Sets no effect and keeps earlier errors; the screen reacts to the flag.
     */
    data object BluetoothDisconnected : AddAnotherWifiNetworkPartialState {
        override fun reduce(state: AddAnotherWifiNetworkUIState) =
            state.copy(isLoading = false, isBluetoothDisconnected = true)
    }

    /**
     * Uses its own flag and leaves isLoading as it was.
     */
    data object CheckingSavedPassword : AddAnotherWifiNetworkPartialState {
        override fun reduce(state: AddAnotherWifiNetworkUIState) = state.copy(isCheckingSavedPassword = true)
    }

    /** A saved password is offered to the user before it is used. */
    data class CheckedSavedPassword(
        val password: String?,
        val savedPasswordFor: Boolean
    ) : AddAnotherWifiNetworkPartialState {
        /**
         * The password is stored even when confirmation is off, so CheckedSavedPassword(null,
         * false) clears a stored password.
         */
        override fun reduce(state: AddAnotherWifiNetworkUIState) = state.copy(
            isCheckingSavedPassword = false,
            savedPassword = password,
            isShouldConfirmUseSavedPassword = savedPasswordFor
        )
    }

    /**
     * This is the same flag saving sets, so isLoading alone cannot tell cancelling from saving.
     */
    data object CancelingPairing : AddAnotherWifiNetworkPartialState {
        override fun reduce(state: AddAnotherWifiNetworkUIState) = state.copy(isLoading = true)
    }

    /**
     * Reports the cancel through a flag, not an effect, so ConsumedEffect does not clear it.
     */
    data object CanceledPairing : AddAnotherWifiNetworkPartialState {
        override fun reduce(state: AddAnotherWifiNetworkUIState) = state.copy(isLoading = false, isCanceledPairing = true)
    }

    /**
     * Changes nothing but the effect, so flags and errors stay as they were.
     */
    data object ConsumedEffect : AddAnotherWifiNetworkPartialState {
        override fun reduce(state: AddAnotherWifiNetworkUIState) = state.copy(effect = null)
    }
}
