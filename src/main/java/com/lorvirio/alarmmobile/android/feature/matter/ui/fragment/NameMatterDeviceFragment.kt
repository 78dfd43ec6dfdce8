/*
 * Reuses the shared device-naming screen inside the Matter wizard. It supplies a Matter-specific
 * presenter, marks the step as not skippable and exposes the wizard navigator through a host
 * delegate bound between onAttach and onDetach.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.NameDeviceFragment
import com.lorvirio.alarmmobile.android.feature.matter.presenter.NameMatterDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.NameMatterDeviceView
import dependency.NavigatorDependency
import app.fragment.host.FragmentHostDelegate

/**
 * The fragment where the user names the device at hand
 */
class NameMatterDeviceFragment: NameDeviceFragment(), NameMatterDeviceView {

    private val navigatorDelegate = FragmentHostDelegate()
    /**
     * Reads of navigator are forwarded to navigatorDelegate and need the host context attached in
     * onAttach.
     */
    override val navigator: MatterCommissioningWizardNavigator by navigatorDelegate

    companion object {
        fun newInstance() = NameMatterDeviceFragment()
    }

    /**
     * Naming is a required step in this flow, so the installation base is told it cannot be
     * skipped.
     */
    override fun isStepSkippable(): Boolean = false

    /**
     * Each call builds its own NavigatorDependency for the naming presenter.
     */
    override fun createPresenter() = NameMatterDevicePresenterImpl(
        alarmApplication, NavigatorDependency()
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigatorDelegate.attachHost(context)
    }

    override fun onDetach() {
        super.onDetach()
        navigatorDelegate.detachHost()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // configureViews runs only after super.onViewCreated has finished, so the base fragment's
        // view setup is already in place.
        configureViews()
    }
}
