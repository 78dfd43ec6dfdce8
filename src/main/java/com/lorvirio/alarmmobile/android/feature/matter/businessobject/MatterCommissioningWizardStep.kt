package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import android.os.Parcelable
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
     * The session message that completes this step, and the messages that lead from it to another
     * step instead. No file gives which message completes or branches which step, so both throw.
     */
    fun getCompletionCriteria(): CommissioningSessionMessage? =
        throw UnsupportedOperationException("Matter wizard step completion messages not given by any file")

    fun getAlternateCriteriaToStepMap(): Map<CommissioningSessionMessage, MatterCommissioningWizardStep>? =
        throw UnsupportedOperationException("Matter wizard step branch messages not given by any file")
}
