/*
 * Shows one error screen of the Matter commissioning wizard, with the error chosen by the step
 * passed in the fragment's arguments. newInstance stores that step, onCreate reads it back, and
 * createPresenter maps it to a step-specific presenter. The presenter then fills the screen
 * through the view callbacks: title, message, icon with tint, and a list of buttons. A system back
 * press is sent to the presenter's retry handler. Presenter state is saved with the fragment and
 * restored when it is recreated.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding2.MatterErrorBinding as MatterBaseErrorFragmentBinding
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.tintDrawableFromResource
import app.ui.errors.ErrorButtonAdapter
import app.resources2.LayoutIds
import app.module2.ModuleAccessor
import app.navigation6.BackPressCallback
import app.fragment.host.FragmentHostDelegate
import feature.matter.commissioning.ButtonConfig

import compat.getParcelableCompat

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.presenter.BaseDeviceCommissioningErrorPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.DclUnavailableErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.DeviceAuthenticityErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.DeviceTypeNotSupportedByAnyAdcFirmwareErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.DeviceTypeNotSupportedByOutdatedFirmwareErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.DeviceTypeNotSupportedByServicePlanErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.FabricNotInitializedErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MatterCommissioningProgressTimeoutErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MatterDeviceNotFoundErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MatterRequestFailedErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MatterSystemConnectionFailedErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MatterUnknownErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MaximumMatterServicesReachedErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.PairingFailedToStartErrorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator

class BaseDeviceCommissioningErrorFragment :
    BaseInstallationFragmentV2MVP<BaseDeviceCommissioningErrorPresenter>(),
    BaseDeviceCommissioningErrorView {

    /**
     * Binds to the views of the matter_base_error_fragment layout, which getLayoutResource
     * returns.
     */
    private val binding by viewBinding(MatterBaseErrorFragmentBinding::bind)
    /**
     * Gets the host context in onAttach and drops it in onDetach, so navigator can only be used
     * while the fragment is attached.
     */
    private val navigatorDelegate = FragmentHostDelegate()

    override val navigator: MatterCommissioningWizardNavigator by navigatorDelegate

    override fun getLayoutResource(): Int = LayoutIds.matter_base_error_fragment

    override fun shouldInflateMenu(): Boolean = false

    /**
     * Mirrors the presenter's isBackAllowed result.
     */
    val shouldShowProgress: Boolean
        get() = currentPresenter.isBackAllowed()

    /**
     * Set in onCreate from the arguments and read later by getPresenterKey and createPresenter.
     */
    private lateinit var errorStep: MatterCommissioningWizardStep

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigatorDelegate.attachHost(context)
    }

    override fun onDetach() {
        super.onDetach()
        navigatorDelegate.detachHost()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The step is read before super.onCreate so that errorStep is set before the base class
        // can call getPresenterKey or createPresenter, both of which read it. If the bundle has no
        // step, the screen falls back to UnknownError.
        arguments?.let {
            errorStep = it.getParcelableCompat("EXTRA_ERROR_STEP", MatterCommissioningWizardStep::class.java)
                ?: MatterCommissioningWizardStep.UnknownError
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds a new adapter and layout manager on each call, so every call replaces the whole
     * button list rather than adding to it.
     */
    override fun showButtons(buttons: List<ButtonConfig>) {
        binding.buttons.apply {
            adapter = ErrorButtonAdapter(buttons)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed. While the view exists, back acts like a retry and does not pop the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback {
            currentPresenter.onRetryClicked()
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // savedInstanceState is null on a first launch, so presenter state is only restored when
        // the fragment is being recreated.
        savedInstanceState?.let { currentPresenter.restoreState(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentPresenter.saveState(outState)
    }

    /**
     * Adds the step to the base key so that each error step gets its own presenter. For example, a
     * DeviceNotFound screen never reuses a presenter kept for UnknownError.
     */
    override fun getPresenterKey(): String = super.getPresenterKey() + errorStep

    /**
     * A new ModuleAccessor is built for each presenter. The three timer-expired steps share one
     * presenter class that is also given the step. Any step not listed, including steps that are
     * not errors, gets the unknown-error presenter.
     */
    override fun createPresenter(): BaseInstallationPresenterV2 {
        val moduleAccessor = ModuleAccessor()
        return when (errorStep) {
            MatterCommissioningWizardStep.UnknownError ->
                MatterUnknownErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.RequestFailedError ->
                MatterRequestFailedErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.FabricNotInitialized ->
                FabricNotInitializedErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.SystemConnectionFailed ->
                MatterSystemConnectionFailedErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.PairingFailedToStart ->
                PairingFailedToStartErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.DeviceNotFound ->
                MatterDeviceNotFoundErrorPresenterImpl(alarmApplication, moduleAccessor)
            // All timer-expired steps share the timeout presenter, which receives the step itself
            MatterCommissioningWizardStep.ValidatingDeviceTimerExpired,
            MatterCommissioningWizardStep.ConfiguringDeviceSettingsTimerExpired,
            MatterCommissioningWizardStep.ConnectingDeviceToSystemTimerExpired ->
                MatterCommissioningProgressTimeoutErrorPresenterImpl(alarmApplication, moduleAccessor, errorStep)
            MatterCommissioningWizardStep.DeviceTypeNotSupportedByServicePlan ->
                DeviceTypeNotSupportedByServicePlanErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.DeviceTypeNotSupportedByAnyAdcFirmware ->
                DeviceTypeNotSupportedByAnyAdcFirmwareErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.DeviceTypeNotSupportedByOutdatedFirmware ->
                DeviceTypeNotSupportedByOutdatedFirmwareErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.MaximumMatterServicesReached ->
                MaximumMatterServicesReachedErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.DeviceAuthenticityError ->
                DeviceAuthenticityErrorPresenterImpl(alarmApplication, moduleAccessor)
            MatterCommissioningWizardStep.DclUnavailableError ->
                DclUnavailableErrorPresenterImpl(alarmApplication, moduleAccessor)
            else ->
                MatterUnknownErrorPresenterImpl(alarmApplication, moduleAccessor)
        }
    }

    override fun setTitle(title: Int) {
        binding.title.setText(title)
    }

    override fun setMessage(message: Int) {
        binding.message.setText(message)
    }

    override fun isBackArrowShown(): Boolean {
        return false
    }

    /**
     * The same colour resource tints both the drawable and the icon's background, so the two
     * always match.
     */
    override fun setIconAndTint(icon: Int, tint: Int) {
        binding.icon.setImageResource(icon)
        binding.icon.tintDrawableFromResource(tint)
        binding.icon.backgroundTintList = binding.icon.context.getColorStateList(tint)
    }

    /**
     * The flag is written into the same bundle after super stores it. Because newInstance sets
     * arguments through this setter, every instance it builds carries SHOULD_UPDATE_PROGRESS set
     * to false. A null bundle is stored as is, with no flag.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.putBoolean("SHOULD_UPDATE_PROGRESS", false)
    }

    companion object {
        /**
         * Puts the step under the same EXTRA_ERROR_STEP key that onCreate reads, so creating the
         * fragment here is what makes the chosen error appear.
         */
        fun newInstance(
            errorStep: MatterCommissioningWizardStep,
        ): BaseDeviceCommissioningErrorFragment {
            return BaseDeviceCommissioningErrorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_ERROR_STEP", errorStep)
                }
            }
        }
    }
}
