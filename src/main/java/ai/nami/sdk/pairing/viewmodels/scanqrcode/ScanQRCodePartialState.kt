/*
 * The QR screen runs two request flows through isLoading: loading the country code and validating
 * a scanned code. Failures keep their Throwable in exception, and a validation failure may also
 * carry a PairingError. isValidateQRCodeSuccess has three values: null before and during a
 * validation, then true or false for its result. ResetValidatingQRCode returns it to null and
 * clears the errors, so the next scan starts clean. ResetPairingSuccess turns isCanceledPairing
 * off again after a cancellation.
 */
package ai.nami.sdk.pairing.viewmodels.scanqrcode

import ai.nami.sdk.pairing.model.PairingError

/**
 * One step of the QR code screen's state, as the view model's flows emit it; [reduce] folds it
 * into the state the screen shows.
 */
internal sealed interface ScanQRCodePartialState {
    fun reduce(state: ScanQRCodeUIState): ScanQRCodeUIState

    /**
     * Returns the same state object, so applying it changes nothing.
     */
    data object None : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state
    }

    data object Loading : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state.copy(isLoading = true)
    }

    data class LoadSuccess(val countryCode: String) : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state.copy(isLoading = false, countryCode = countryCode)
    }

    /**
     * Leaves pairingError and isValidateQRCodeSuccess unchanged, so a failed load does not read as
     * a failed validation.
     */
    data class LoadFailed(val loadingError: Throwable) : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state.copy(isLoading = false, exception = loadingError)
    }

    data object ValidatingQRCode : ScanQRCodePartialState {
        /**
         * Clears the previous result and both errors before validating, so an old result is not in
         * the state while the new validation runs.
         */
        override fun reduce(state: ScanQRCodeUIState) =
            state.copy(isLoading = true, isValidateQRCodeSuccess = null, pairingError = null, exception = null)
    }

    data object ValidateQRCodeSuccess : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state.copy(isLoading = false, isValidateQRCodeSuccess = true)
    }

    data class ValidateQRCodeFail(
        val throwable: Throwable,
        val pairingError: PairingError? = null
    ) : ScanQRCodePartialState {
        /**
         * pairingError defaults to null, so a failure that carries only a Throwable also clears
         * any earlier PairingError.
         */
        override fun reduce(state: ScanQRCodeUIState) = state.copy(
            isLoading = false,
            isValidateQRCodeSuccess = false,
            pairingError = pairingError,
            exception = throwable
        )
    }

    data object ResetValidatingQRCode : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) =
            state.copy(isValidateQRCodeSuccess = null, pairingError = null, exception = null)
    }

    data object CancelingPairing : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state.copy(isLoading = true)
    }

    data object CanceledPairing : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state.copy(isLoading = false, isCanceledPairing = true)
    }

    data object ResetPairingSuccess : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state.copy(isCanceledPairing = false)
    }

    data class GrantCameraPermission(val grantCameraPermission: Boolean) : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state.copy(isGrantedCameraPermission = grantCameraPermission)
    }

    /**
     * Stores the choice in isCollapsedGuideImageByUser, which no other step in this interface
     * changes.
     */
    data class ToggleGuideImage(val isCollapse: Boolean) : ScanQRCodePartialState {
        override fun reduce(state: ScanQRCodeUIState) = state.copy(isCollapsedGuideImageByUser = isCollapse)
    }
}
