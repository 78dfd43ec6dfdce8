/*
 * A single loading screen serves several steps of the Matter commissioning wizard, and the step
 * passed in through the fragment arguments picks the presenter that drives it. newInstance stores
 * the step, onFragmentCreated reads it back, and getPresenterKey and createPresenter both depend
 * on it. The chosen presenter fills in the title and description through setLoadingTitle and
 * setLoadingDescription. It also receives every back press and saves and restores its own state
 * with the fragment's instance state.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import app.navigation6.BackPressCallback
import compat.getParcelableCompat
import app.module2.ModuleAccessor
import app.fragment.host.FragmentHostDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding

import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.MatterLoadingBinding as MatterBaseLoadingFragmentBinding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CheckMatterReadinessPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ConfiguringDeviceSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ConnectingDeviceToSystemPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CreateSessionIdPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MatterBaseLoadingPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ScanningForDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ValidatingDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterBaseLoadingView
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator

class MatterBaseLoadingFragment : BaseInstallationFragmentV2MVP<MatterBaseLoadingPresenter>(), MatterBaseLoadingView {

    private val binding: MatterBaseLoadingFragmentBinding by viewBinding(MatterBaseLoadingFragmentBinding::bind)
    /**
     * Holds the hosting context from onAttach until onDestroyView, and navigator is read through
     * it, so the wizard navigator is only usable while a host is attached.
     */
    private val navigatorDelegate = FragmentHostDelegate()

    /**
     * Assigned only in onFragmentCreated when arguments exist. Without arguments it stays unset,
     * and reading it in getPresenterKey or createPresenter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var matterCommissioningWizardStep: MatterCommissioningWizardStep

    override fun getLayoutResource(): Int = R.layout.matter_base_loading_fragment

    override fun shouldInflateMenu(): Boolean = false
    /**
     * Progress is shown exactly when the current presenter reports that back navigation is
     * allowed.
     */
    fun shouldShowProgress(): Boolean = getCurrentPresenter().isBackAllowed()

    override val navigator: MatterCommissioningWizardNavigator by navigatorDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigatorDelegate.attachHost(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navigatorDelegate.detachHost()
    }

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        // A missing or unreadable step argument falls back to UnknownError, which createPresenter
        // maps to no presenter.
        arguments?.let { bundles ->
            matterCommissioningWizardStep =
                bundles.getParcelableCompat(EXTRA_MATTER_COMMISSIONING_WIZARD_STEP, MatterCommissioningWizardStep::class.java)
                    ?: MatterCommissioningWizardStep.UnknownError
        }

        // The super call comes after the step is assigned, so anything it triggers that reads the
        // step, such as the presenter key or presenter creation, finds the field already set.
        super.onFragmentCreated(savedInstanceState)
    }

    override fun getPresenterKey(): String {
        // Appending the step gives each wizard step its own presenter key, so the presenters for,
        // say, ScanningForDevice and ValidatingDevice are kept apart rather than sharing one
        // entry.
        return super.getPresenterKey() + matterCommissioningWizardStep
    }

    override fun createPresenter(): BaseInstallationPresenterV2? {
        // Six steps each get their own presenter implementation. UnknownError or any other step
        // yields null.
        return when (matterCommissioningWizardStep) {
            MatterCommissioningWizardStep.CreateSessionId -> CreateSessionIdPresenterImpl(alarmApplication, ModuleAccessor())
            MatterCommissioningWizardStep.CheckMatterReadiness -> CheckMatterReadinessPresenterImpl(alarmApplication, ModuleAccessor())
            MatterCommissioningWizardStep.ScanningForDevice -> ScanningForDevicePresenterImpl(alarmApplication, ModuleAccessor())
            MatterCommissioningWizardStep.ValidatingDevice -> ValidatingDevicePresenterImpl(alarmApplication, ModuleAccessor())
            MatterCommissioningWizardStep.ConfiguringDeviceSettings -> ConfiguringDeviceSettingsPresenterImpl(alarmApplication, ModuleAccessor())
            MatterCommissioningWizardStep.ConnectingDeviceToSystem -> ConnectingDeviceToSystemPresenterImpl(alarmApplication, ModuleAccessor())
            else -> null
        }
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        // State is restored only when a saved bundle exists, and this happens after super so the
        // presenter is already in place.
        if (savedInstance != null) {
            getCurrentPresenter().restoreState(savedInstance)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own fields into the same bundle that onActivityCreated later
        // hands back to restoreState.
        getCurrentPresenter().saveState(outState)
    }

    override fun setLoadingTitle(titleId: Int) {
        // If the fragment has no context, getString is not called and the title text is set to
        // null.
        binding.titleText.text = context?.getString(titleId)
    }

    override fun setLoadingDescription(descriptionId: Int) {
        binding.descriptionText.text = context?.getString(descriptionId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and does not stack up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(::handleBackPress))
    }

    private fun handleBackPress() {
        getCurrentPresenter().onBackPressed()
    }

    companion object Factory {
        private const val EXTRA_MATTER_COMMISSIONING_WIZARD_STEP = "EXTRA_MATTER_COMMISSIONING_WIZARD_STEP"

        /**
         * Creates the fragment for one wizard step by storing it as a Parcelable argument under
         * the key that onFragmentCreated reads.
         */
        fun newInstance(matterCommissioningWizardStep: MatterCommissioningWizardStep): MatterBaseLoadingFragment {
            return MatterBaseLoadingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_MATTER_COMMISSIONING_WIZARD_STEP, matterCommissioningWizardStep)
                }
            }
        }
    }
}
