/*
 * Shows the final commissioning screen and forwards its three buttons and the system back press to
 * the presenter. The host delegate behind navigator is attached in onAttach and detached in
 * onDetach. The button listeners and the back callback are set up in onViewCreated, after the base
 * class has run.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import app.fragment.host.FragmentHostDelegate
import app.module2.ModuleAccessor
import app.navigation6.BackPressCallback
import app.resources2.R2.LayoutIds
import app.ui.binding2.MatterCommissioningSuccessBinding
import com.lorvirio.alarmmobile.android.util.viewBinding as view_binding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CommissioningSuccessPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CommissioningSuccessPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.CommissioningSuccessView
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator

class CommissioningSuccessFragment :
    BaseInstallationFragmentV2MVP<CommissioningSuccessPresenter>(),
    CommissioningSuccessView {

    companion object {
        fun newInstance(): CommissioningSuccessFragment {
            return CommissioningSuccessFragment()
        }
    }

    override fun createPresenter(): CommissioningSuccessPresenterImpl =
        CommissioningSuccessPresenterImpl(
            application = alarmApplication,
            commissioningSessionDependencyProvider = ModuleAccessor(),
        )

    private val fragmentHostDelegate = FragmentHostDelegate()
    private val binding by view_binding(MatterCommissioningSuccessBinding::bind)
    override val navigator: MatterCommissioningWizardNavigator by fragmentHostDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentHostDelegate.attachHost(context)
    }

    override fun onDetach() {
        super.onDetach()
        fragmentHostDelegate.detachHost()
    }

    override fun getLayoutResource(): Int = LayoutIds.matter_commissioning_success_fragment
    override fun shouldInflateMenu(): Boolean = false

    /**
     * Each button calls a different presenter method: addAnotherMatterDeviceButton calls
     * onFinishClicked, addAnotherDeviceButton calls goToSuccessStep, and doneButton calls
     * onContinueClicked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addAnotherMatterDeviceButton.setOnClickListener {
            currentPresenter.onFinishClicked()
        }
        binding.addAnotherDeviceButton.setOnClickListener {
            currentPresenter.goToSuccessStep()
        }
        binding.doneButton.setOnClickListener { currentPresenter.onContinueClicked() }

        // Hand back presses to the presenter while the view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback {
                // The callback is registered with viewLifecycleOwner, so the dispatcher drops it
                // when the view is destroyed and a recreated view adds a new one. A back press
                // calls onDoneClicked, not the onContinueClicked that the done button uses.
                currentPresenter.onDoneClicked()
            },
        )
    }
}
