/*
 * Displays one in-progress step of the Matter commissioning wizard. The step is put into the
 * fragment arguments by newInstance and read back in onCreate. It then decides which presenter
 * createPresenter builds and is appended to the analytics screen name. That presenter fills the
 * screen through setTitle and setInstruction. Navigator reads go through a host delegate bound in
 * onAttach and unbound in onDetach, and the system back button is redirected to the presenter's
 * cancel action.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.MatterBaseDeviceCommissioningProgressFragmentBinding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.presenter.BaseDeviceCommissioningProgressPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ConfiguringDeviceSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ConnectingDeviceToPanelPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ScanningForDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ValidatingDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningProgressView
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator
import dependency.NavigatorDependency
import app.fragment.host.FragmentHostDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Shows the title and instruction of a Matter commissioning step while that step is in progress.
 */
class BaseDeviceCommissioningProgressFragment: BaseInstallationFragmentV2MVP<BaseDeviceCommissioningProgressPresenter>(),
    BaseDeviceCommissioningProgressView {

    private val binding: MatterBaseDeviceCommissioningProgressFragmentBinding by viewBinding(
        MatterBaseDeviceCommissioningProgressFragmentBinding::bind
    )
    private val navigatorDelegate = FragmentHostDelegate()
    /**
     * Reads of navigator are forwarded to navigatorDelegate, which is given the host context in
     * onAttach and released in onDetach, so navigator is meant to be read only while the fragment
     * is attached.
     */
    override val navigator: MatterCommissioningWizardNavigator by navigatorDelegate
    /**
     * Set only in onCreate from the arguments; if the fragment is created without arguments it
     * stays unset and the first read in createPresenter or getAnalyticsScreenName throws
     * UninitializedPropertyAccessException, so build the fragment through newInstance.
     */
    private lateinit var matterCommissioningWizardStep: MatterCommissioningWizardStep

    companion object {
        fun newInstance(matterCommissioningWizardStep: MatterCommissioningWizardStep):
                BaseDeviceCommissioningProgressFragment {
            val fragment = BaseDeviceCommissioningProgressFragment()
            val bundle = Bundle().apply {
                // This key must match the one read in onCreate; storing the step in the arguments
                // as a Parcelable lets it survive the fragment being recreated from its saved
                // arguments.
                putParcelable("EXTRA_MATTER_COMMISSIONING_WIZARD_STEP", matterCommissioningWizardStep)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResource(): Int = R.layout.matter_base_device_commissioning_progress_fragment

    /**
     * Tells the installation flow that a progress step can never be skipped.
     */
    override fun isStepSkippable(): Boolean = false

    /**
     * Picks the presenter for the current step, each with its own new NavigatorDependency; any
     * other step, such as the UnknownError fallback set in onCreate, yields null.
     */
    override fun createPresenter(): BaseInstallationPresenterV2? =
        when (matterCommissioningWizardStep) {
            MatterCommissioningWizardStep.ScanningForDevice -> ScanningForDevicePresenterImpl(
                alarmApplication, NavigatorDependency()
            )
            MatterCommissioningWizardStep.ValidatingDevice -> ValidatingDevicePresenterImpl(
                alarmApplication, NavigatorDependency()
            )
            MatterCommissioningWizardStep.ConfiguringDeviceSettings -> ConfiguringDeviceSettingsPresenterImpl(
                alarmApplication, NavigatorDependency()
            )

            MatterCommissioningWizardStep.ConnectingDeviceToPanel -> ConnectingDeviceToPanelPresenterImpl(
                alarmApplication, NavigatorDependency()
            )
            else -> null
        }


    override fun setTitle(titleId: Int) {
        // context is null once the fragment is detached, and then the text is set to null instead
        // of throwing.
        binding.titleText.text = context?.getString(titleId)
    }

    override fun setInstruction(instructionId: Int) {
        binding.instructionText.text = context?.getString(instructionId)
    }

    override fun getAnalyticsScreenName(): String {
        val baseAnalyticsScreenName = super.getAnalyticsScreenName()
        // The step's string form is appended with no separator, so each step gets its own screen
        // name under the shared base name.
        return baseAnalyticsScreenName + matterCommissioningWizardStep
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigatorDelegate.attachHost(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // Assigned before super.onCreate so the step is already known to anything the base
            // class runs during creation; a missing or unreadable parcelable falls back to
            // UnknownError, which createPresenter maps to a null presenter.
            matterCommissioningWizardStep = BundleCompat
                .getParcelable(it, "EXTRA_MATTER_COMMISSIONING_WIZARD_STEP",
                    MatterCommissioningWizardStep::class.java) ?: MatterCommissioningWizardStep.UnknownError
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        navigatorDelegate.detachHost()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled and tied to the view lifecycle, so while the view exists it
        // consumes back presses and turns them into a cancel request instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onCancelClicked()
            }
        })
    }
}
