package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import android.os.Parcelable
import feature.matter.commissioning.CommissioningStep
import feature.matter.commissioning.ControllerError
import feature.matter.commissioning.PairingState
import feature.matter.commissioning.VerificationResult
import kotlinx.parcelize.Parcelize

/**
 * The screens of the Matter commissioning wizard: its steps in order, then the error screens.
 */
@Parcelize
enum class MatterCommissioningWizardStep : Parcelable {
    CreateSessionId,
    CheckMatterReadiness,
    MultiAdminPrompt,
    CollectOnboardingPayload,
    ConfirmDevice,
    InputWifiCredentials,
    ScanningForDevice,
    ValidatingDevice,
    ConfiguringDeviceSettings,
    ConnectingDeviceToPanel,
    ConnectingDeviceToSystem,
    NameDevice,
    Success,
    ConfirmDeviceDeclined,
    PanelWifiWebView,
    UnknownError,
    RequestFailedError,
    FabricNotInitialized,
    SystemConnectionFailed,
    PairingFailedToStart,
    AttestationFailedInternal,
    ValidatingDeviceTimerExpired,
    ConfiguringDeviceSettingsTimerExpired,
    ConnectingDeviceToSystemTimerExpired,
    DeviceTypeNotSupportedByServicePlan,
    DeviceTypeNotSupportedByAnyAdcFirmware,
    DeviceTypeNotSupportedByOutdatedFirmware,
    DeviceTypeNotSupportedThread,
    DeviceNotFound,
    ConnectionFailed,
    MaximumMatterServicesReached,
    DeviceAuthenticityError,
    DclUnavailableError;

    /**
     * The screen shown when this step's progress timer expires: the three timed steps have their
     * own "timer expired" screens; the others none.
     */
    fun getTimeoutStep(): MatterCommissioningWizardStep? = when (this) {
        ValidatingDevice -> ValidatingDeviceTimerExpired
        ConfiguringDeviceSettings -> ConfiguringDeviceSettingsTimerExpired
        ConnectingDeviceToSystem -> ConnectingDeviceToSystemTimerExpired
        else -> null
    }

    /**
     * The session message that completes this step: the readiness check ends with a reported IP
     * address, the device confirmation with an accepted device, and the pairing steps with the
     * progress that the next one stands for (connected, attested, settings written, handed off,
     * paired). The other steps end by the user's actions, not by a message.
     */
    fun getCompletionCriteria(): CommissioningSessionMessage? = when (this) {
        CheckMatterReadiness -> ReadinessMessage()
        ConfirmDevice -> PairingConfirmationMessage(confirmationResult = VerificationResult.Accepted)
        ScanningForDevice -> ProgressMessage(pairingStatus = PairingState.InProgress, pairingProgress = CommissioningStep.Connected)
        ValidatingDevice -> ProgressMessage(pairingStatus = PairingState.InProgress, pairingProgress = CommissioningStep.Attestation)
        ConfiguringDeviceSettings -> ProgressMessage(pairingStatus = PairingState.InProgress, pairingProgress = CommissioningStep.WriteSettings)
        ConnectingDeviceToPanel -> ProgressMessage(pairingStatus = PairingState.InProgress, pairingProgress = CommissioningStep.Handoff)
        ConnectingDeviceToSystem -> ProgressMessage(pairingStatus = PairingState.Paired)
        else -> null
    }

    /**
     * The messages that lead from this step to another instead: a declined device goes to its
     * screen, and a failed pairing to the error screen of its reason (a timer's expiry is left to
     * [getTimeoutStep]).
     */
    fun getAlternateCriteriaToStepMap(): Map<CommissioningSessionMessage, MatterCommissioningWizardStep>? = when (this) {
        ConfirmDevice -> mapOf(
            PairingConfirmationMessage(confirmationResult = VerificationResult.Declined) to ConfirmDeviceDeclined
        )
        ScanningForDevice, ValidatingDevice, ConfiguringDeviceSettings, ConnectingDeviceToPanel, ConnectingDeviceToSystem -> mapOf(
            failed(ControllerError.NetworkFailure) to ConnectionFailed,
            failed(ControllerError.NotStarted) to PairingFailedToStart,
            failed(ControllerError.ValidationFailure) to AttestationFailedInternal,
            failed(ControllerError.MaxControllers) to MaximumMatterServicesReached,
            failed(ControllerError.CancellationFailed) to UnknownError,
        )
        else -> null
    }

    private fun failed(reason: ControllerError) =
        ProgressMessage(pairingStatus = PairingState.Failed, failureReason = reason)
}
