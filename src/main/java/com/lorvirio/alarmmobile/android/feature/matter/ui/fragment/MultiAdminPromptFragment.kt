/*
 * A wizard screen offers three choices, and each of its buttons passes a different decision to the
 * presenter: yes selects manual multi-admin, no proceeds automatically, and not sure proceeds with
 * the default. When the activity's launch intent already carries a device, onStart makes the
 * manual selection without waiting for a tap. The navigator comes from a host delegate that is
 * attached in onAttach and released in onDestroyView. A back press cancels the whole wizard rather
 * than returning to an earlier step.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import app.navigation6.BackPressCallback
import app.ui.errors.MatterDeviceIntentReader
import app.controller.LoginCommandHandler
import app.module2.ModuleAccessor
import app.fragment.host.FragmentHostDelegate
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding

import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.MultiAdminPromptBinding as MatterMultiAdminPromptFragmentBinding
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MultiAdminPromptPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MultiAdminPromptPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MultiAdminPromptView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class MultiAdminPromptFragment :
    AlarmMvpFragment<LoginCommandHandler, MultiAdminPromptView, MultiAdminPromptPresenter>(R.layout.matter_multi_admin_prompt_fragment),
    MultiAdminPromptView {

    private val binding: MatterMultiAdminPromptFragmentBinding by viewBinding(MatterMultiAdminPromptFragmentBinding::bind)
    /**
     * Supplies the navigator property, which is only backed by a host between onAttach and
     * onDestroyView.
     */
    private val navigatorDelegate = FragmentHostDelegate()

    override val navigator: MatterCommissioningWizardNavigator by navigatorDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigatorDelegate.attachHost(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navigatorDelegate.detachHost()
    }

    /**
     * Each call builds the presenter with new instances of its store, request and dependency
     * collaborators, so none of them are shared with other screens through this method.
     */
    override fun createPresenter(): MultiAdminPromptPresenterImpl {
        return MultiAdminPromptPresenterImpl(
            application = alarmApplication,
            msaManager = SystemGroupStoreDelegate(),
            requestProcessor = SessionManager2(),
            commissioningSessionDependencyProvider = ModuleAccessor()
        )
    }

    override fun onStart() {
        super.onStart()
        // Because this check runs on every onStart, the manual selection is repeated each time the
        // fragment restarts while the activity intent still names a device.
        if (MatterDeviceIntentReader().hasDevice(requireActivity().intent)) {
            // Skip the question when the launch intent already names a device
            presenter.selectManualMultiAdmin()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the three buttons is wired to one presenter decision, and the clicked view
        // passed to the handlers is not used.
        binding.yesButton.setOnClickListener { onPrimaryButtonClick(it) }
        binding.noButton.setOnClickListener { onSecondaryButtonClick(it) }
        binding.notSureButton.setOnClickListener { onTertiaryButtonClick(it) }
        // Tied to the view lifecycle, so the cancel-on-back callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(::handleBackPress))
    }

    private fun onPrimaryButtonClick(view: View) {
        presenter.selectManualMultiAdmin()
    }

    private fun onSecondaryButtonClick(view: View) {
        presenter.proceedAutomatic()
    }

    private fun onTertiaryButtonClick(view: View) {
        presenter.proceedDefault()
    }

    private fun handleBackPress() {
        presenter.cancelWizard()
    }

    internal companion object Factory {
        /**
         * No arguments are needed, because the fragment reads the device presence from the
         * activity intent instead.
         */
        fun newInstance(): MultiAdminPromptFragment {
            return MultiAdminPromptFragment()
        }
    }
}
