/*
 * Shows the device controls intro screen and sends the user on to the settings screens. When the
 * view is created, it reads the default customer id from the system group store and builds
 * per-customer prefs. If the intro was already shown for that customer, the intro button is
 * hidden. A click on the button records the intro as shown and asks the presenter to update the
 * view state. showSystemInfo is the view callback that opens one of two screens: the details
 * screen when the account has one system, or the system list otherwise.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.lorvirio.alarmmobile.android.databinding.DeviceControlIntroFragmentBinding
import com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter.DeviceControlIntroPresenter
import com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter.DeviceControlIntroPresenterImpl
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view.DeviceControlIntroView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import app.devicecontrols.DeviceControlsPrefs
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import systems.SystemInfo
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * The store has a default value, so create() can build the fragment with no arguments, and a
 * different store can still be passed in.
 */
class DeviceControlIntroFragment(
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
) : AlarmMvpFragment<LoginCommandHandler, DeviceControlIntroView, DeviceControlIntroPresenter>(
    LayoutIds.device_control_intro_fragment
), DeviceControlIntroView {

    override fun getTitleId(): Int {
        return StringResources.device_controls
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    private val viewBinding by viewBinding(DeviceControlIntroFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButton()
    }

    private fun setupButton() {
        val customerId = msaManager.getDefaultCustomerId()
        // context is null while the fragment is detached. In that case prefs stays null, the
        // button is never hidden, and a click only updates the view state.
        val prefs = context?.let { DeviceControlsPrefs(it, customerId, false) }
        // Compared with true because prefs is nullable: a null prefs counts as "not shown".
        if (prefs?.isIntroShown(customerId) == true) {
            viewBinding.deviceControlsIntroButton.isGone = true
        }
        viewBinding.deviceControlsIntroButton.setOnClickListener {
            // The flag is written before the presenter is asked to update, so the presenter's next
            // look at the state sees the intro as shown.
            prefs?.setIntroShown(customerId)
            presenter?.updateViewState()
        }
    }

    override fun showSystemInfo(isAccountOneSystem: Boolean, systemInfo: SystemInfo) {
        // Filters are cleared before navigating away to either settings screen.
        clearFilters()
        openFragment(
            if (isAccountOneSystem) {
                DeviceControlsSettingsDetailsFragment.create(systemInfo)
            } else {
                DeviceControlsSettingsFragment.create()
            },
            true
        )
    }

    companion object {
        fun create(): DeviceControlIntroFragment {
            return DeviceControlIntroFragment()
        }
    }

    override fun createPresenter(): DeviceControlIntroPresenter {
        // The presenter gets the application object and drives this fragment through
        // DeviceControlIntroView.
        return DeviceControlIntroPresenterImpl(alarmApplication)
    }
}
