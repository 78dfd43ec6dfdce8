/*
 * Every step is a pure copy-based transition of the password screen's state. isLoading brackets
 * saving and cancelling alike. Navigation travels through a one-shot effect that ConsumedEffect
 * later clears.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword

import ai.nami.sdk.pairing.model.PairingError

/**
 * One step of the Wi-Fi password screen's state, as the view model's flows emit it; [reduce] folds
 * it into the state the screen shows.
 */
internal sealed interface EnterWifiPasswordPartialState {
    fun reduce(state: EnterWifiPasswordUIState): EnterWifiPasswordUIState

    /**
     * Clears both error fields so that a retry starts without the old failure.
     */
    data object SavingPassword : EnterWifiPasswordPartialState {
        override fun reduce(state: EnterWifiPasswordUIState) =
            state.copy(isLoading = true, errorMessage = null, pairingError = null)
    }

    /** A saved password goes on to the connect screen. */
    data object SavedPasswordSuccess : EnterWifiPasswordPartialState {
        override fun reduce(state: EnterWifiPasswordUIState) = state.copy(
            isLoading = false,
            isSavedPassword = true,
            effect = EnterWifiPasswordEffect.NavigateToConnectWifi
        )
    }

    /**
     * Both error fields are replaced outright; passing null for them clears the earlier error.
     */
    data class SavedPasswordFail(
        val errorMessage: String?,
        val pairingError: PairingError? = null
    ) : EnterWifiPasswordPartialState {
        override fun reduce(state: EnterWifiPasswordUIState) = state.copy(
            isLoading = false,
            isSavedPassword = false,
            errorMessage = errorMessage,
            pairingError = pairingError
        )
    }

    /**
     * Leaves isSavedPassword and the error fields untouched.
     */
    data object BluetoothDisconnected : EnterWifiPasswordPartialState {
        override fun reduce(state: EnterWifiPasswordUIState) = state.copy(isLoading = false, isBluetoothDisconnected = true)
    }

    /**
     * Uses the same flag as saving.
     */
    data object CancelingPairing : EnterWifiPasswordPartialState {
        override fun reduce(state: EnterWifiPasswordUIState) = state.copy(isLoading = true)
    }

    /**
     * Signals through a flag, which ConsumedEffect leaves alone.
     */
    data object CanceledPairing : EnterWifiPasswordPartialState {
        override fun reduce(state: EnterWifiPasswordUIState) = state.copy(isLoading = false, isCanceledPairing = true)
    }

    /**
     * Clears only the effect.
     */
    data object ConsumedEffect : EnterWifiPasswordPartialState {
        override fun reduce(state: EnterWifiPasswordUIState) = state.copy(effect = null)
    }
}
