package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import com.lorvirio.alarmmobile.android.feature.matter.ui.fragment.BaseDeviceCommissioningErrorFragment
import com.lorvirio.alarmmobile.android.feature.matter.ui.fragment.CollectOnboardingPayloadFragment
import com.lorvirio.alarmmobile.android.feature.matter.ui.fragment.CommissioningSuccessFragment
import com.lorvirio.alarmmobile.android.feature.matter.ui.fragment.ConfirmDeviceFragment
import com.lorvirio.alarmmobile.android.feature.matter.ui.fragment.InputWifiCredentialsFragment
import com.lorvirio.alarmmobile.android.feature.matter.ui.fragment.MatterBaseLoadingFragment
import com.lorvirio.alarmmobile.android.feature.matter.ui.fragment.MultiAdminPromptFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

import app.resources2.StringResources
import app.screen2.ScreenId

/**
 * Builds the fragment shown for each [MatterCommissioningWizardStep] of the commissioning wizard.
 */
class CommissioningWizardFragmentFactory {

    /**
     * [fragmentFactories] maps each regular wizard step, in wizard order, to the factory of its fragment.
     */
    private val fragmentFactories: Map<MatterCommissioningWizardStep, () -> AlarmFragment> = mapOf(
        MatterCommissioningWizardStep.CreateSessionId to { createSessionIdFragment() },
        MatterCommissioningWizardStep.CheckMatterReadiness to { checkReadinessFragment() },
        MatterCommissioningWizardStep.MultiAdminPrompt to { multiAdminPromptFragment() },
        MatterCommissioningWizardStep.CollectOnboardingPayload to { collectOnboardingPayloadFragment() },
        MatterCommissioningWizardStep.ConfirmDevice to { confirmDeviceFragment() },
        MatterCommissioningWizardStep.InputWifiCredentials to { inputWifiCredentialsFragment() },
        MatterCommissioningWizardStep.ScanningForDevice to { scanningForDeviceFragment() },
        MatterCommissioningWizardStep.ValidatingDevice to { validatingDeviceFragment() },
        MatterCommissioningWizardStep.ConfiguringDeviceSettings to { configuringDeviceSettingsFragment() },
        MatterCommissioningWizardStep.ConnectingDeviceToSystem to { connectingDeviceToSystemFragment() },
        MatterCommissioningWizardStep.Success to { successFragment() }
    )

    /**
     * [steps] are the regular wizard steps of [fragmentFactories], in wizard order.
     */
    val steps: List<MatterCommissioningWizardStep> = fragmentFactories.keys.toList()

    /**
     * [errorFragmentFactories] maps the error steps to the error fragment, plus the steps outside the
     * regular wizard order to their fragments.
     */
    private val errorFragmentFactories: Map<MatterCommissioningWizardStep, () -> AlarmFragment> = listOf(
        MatterCommissioningWizardStep.UnknownError,
        MatterCommissioningWizardStep.RequestFailedError,
        MatterCommissioningWizardStep.FabricNotInitialized,
        MatterCommissioningWizardStep.SystemConnectionFailed,
        MatterCommissioningWizardStep.PairingFailedToStart,
        MatterCommissioningWizardStep.ValidatingDeviceTimerExpired,
        MatterCommissioningWizardStep.ConfiguringDeviceSettingsTimerExpired,
        MatterCommissioningWizardStep.ConnectingDeviceToSystemTimerExpired,
        MatterCommissioningWizardStep.DeviceTypeNotSupportedByServicePlan,
        MatterCommissioningWizardStep.DeviceTypeNotSupportedByAnyAdcFirmware,
        MatterCommissioningWizardStep.DeviceTypeNotSupportedByOutdatedFirmware,
        MatterCommissioningWizardStep.DeviceTypeNotSupportedThread,
        MatterCommissioningWizardStep.DeviceNotFound,
        MatterCommissioningWizardStep.ConnectionFailed,
        MatterCommissioningWizardStep.MaximumMatterServicesReached,
        MatterCommissioningWizardStep.DeviceAuthenticityError,
        MatterCommissioningWizardStep.DclUnavailableError
    ).associateWith { { errorFragment(it) } } +
        (MatterCommissioningWizardStep.ConfirmDeviceDeclined to { confirmDeviceDeclinedFragment() }) +
        (MatterCommissioningWizardStep.PanelWifiWebView to { panelWifiWebViewFragment() })

    /**
     * [allFragmentFactories] merges [fragmentFactories] and [errorFragmentFactories].
     */
    private val allFragmentFactories = fragmentFactories + errorFragmentFactories

    /**
     * [createFragment] builds the [AlarmFragment] for [step] from [allFragmentFactories].
     *
     * @param step [MatterCommissioningWizardStep] to build the fragment for
     * @return [AlarmFragment] of the constructed fragment
     * @throws NoSuchElementException when no factory is mapped to [step]
     */
    fun createFragment(step: MatterCommissioningWizardStep): AlarmFragment =
        allFragmentFactories[step]?.invoke() ?: throw NoSuchElementException("No fragment found for $step")

    /**
     * [connectingDeviceToSystemFragment] builds the loading screen of the
     * [MatterCommissioningWizardStep.ConnectingDeviceToSystem] step.
     */
    private fun connectingDeviceToSystemFragment(): AlarmFragment =
        MatterBaseLoadingFragment.newInstance(MatterCommissioningWizardStep.ConnectingDeviceToSystem)

    /**
     * [errorFragment] builds the error screen for the given error step.
     *
     * @param step [MatterCommissioningWizardStep] the error screen is shown for
     * @return [BaseDeviceCommissioningErrorFragment] for [step]
     */
    private fun errorFragment(step: MatterCommissioningWizardStep): BaseDeviceCommissioningErrorFragment =
        BaseDeviceCommissioningErrorFragment.newInstance(step)

    /**
     * [confirmDeviceDeclinedFragment] builds the [ConfirmDeviceFragment] again after the device was declined.
     */
    private fun confirmDeviceDeclinedFragment(): ConfirmDeviceFragment = ConfirmDeviceFragment.create()

    /**
     * [panelWifiWebViewFragment] builds the web view with the panel's Wifi settings.
     */
    private fun panelWifiWebViewFragment(): EmberWebViewFragment {
        // A fresh web view is built on every call, so each visit to PanelWifiWebView starts anew.
        // The three flags are passed by position only, so keep them in the parameter order of
        // EmberWebViewFragment.newInstance when changing any of them.
        return EmberWebViewFragment.newInstance(
            ScreenId.PANEL_WIFI_SETTINGS,
            StringResources.matter_add_device,
            true,
            false,
            true
        )
    }

    /**
     * [createSessionIdFragment] builds the loading screen of the
     * [MatterCommissioningWizardStep.CreateSessionId] step.
     *
     * @return [AlarmFragment]
     */
    private fun createSessionIdFragment(): AlarmFragment =
        MatterBaseLoadingFragment.newInstance(MatterCommissioningWizardStep.CreateSessionId)

    /**
     * [checkReadinessFragment] builds the loading screen of the
     * [MatterCommissioningWizardStep.CheckMatterReadiness] step.
     */
    private fun checkReadinessFragment(): AlarmFragment =
        MatterBaseLoadingFragment.newInstance(MatterCommissioningWizardStep.CheckMatterReadiness)

    /**
     * [successFragment] builds the screen shown at the end of a successful commissioning.
     */
    private fun successFragment(): AlarmFragment = CommissioningSuccessFragment.newInstance()

    /**
     * [multiAdminPromptFragment] builds the screen of the [MatterCommissioningWizardStep.MultiAdminPrompt] step.
     */
    private fun multiAdminPromptFragment(): AlarmFragment = MultiAdminPromptFragment.newInstance()

    /**
     * [collectOnboardingPayloadFragment] builds the [CollectOnboardingPayloadFragment].
     */
    private fun collectOnboardingPayloadFragment(): AlarmFragment = CollectOnboardingPayloadFragment.newInstance()

    /**
     * [confirmDeviceFragment] builds the [ConfirmDeviceFragment].
     */
    private fun confirmDeviceFragment(): AlarmFragment = ConfirmDeviceFragment.create()

    /**
     * [inputWifiCredentialsFragment] builds the [InputWifiCredentialsFragment].
     */
    private fun inputWifiCredentialsFragment(): AlarmFragment = InputWifiCredentialsFragment.create()

    /**
     * [scanningForDeviceFragment] builds the loading screen of the
     * [MatterCommissioningWizardStep.ScanningForDevice] step.
     */
    private fun scanningForDeviceFragment(): AlarmFragment =
        MatterBaseLoadingFragment.newInstance(MatterCommissioningWizardStep.ScanningForDevice)

    /**
     * [validatingDeviceFragment] builds the loading screen of the
     * [MatterCommissioningWizardStep.ValidatingDevice] step.
     */
    private fun validatingDeviceFragment(): AlarmFragment =
        MatterBaseLoadingFragment.newInstance(MatterCommissioningWizardStep.ValidatingDevice)

    /**
     * [configuringDeviceSettingsFragment] builds the loading screen of the
     * [MatterCommissioningWizardStep.ConfiguringDeviceSettings] step.
     */
    private fun configuringDeviceSettingsFragment(): AlarmFragment =
        MatterBaseLoadingFragment.newInstance(MatterCommissioningWizardStep.ConfiguringDeviceSettings)
}
