/*
 * Fragment for the plug-in step of the device installation flow. Its continue button tells
 * PlugInDevicePresenterV2Impl that the device is plugged in. The presenter then calls back
 * openVerifyStatusLed, which shows VerifyStatusLedFragmentV2 for the same selected device. The
 * device is passed in the fragment arguments when the fragment is created.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.PlugInDeviceFragmentV2Binding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.PlugInDevicePresenterV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.PlugInDevicePresenterV2Impl
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Plug In Device Fragment
 */
class PlugInDeviceFragmentV2 : BaseInstallationFragmentV2MVP<PlugInDevicePresenterV2>(), PlugInDeviceViewV2 {
    companion object {
        /**
         * Creates an instance of the camera plug-in fragment
         */
        fun newInstance(currentlySelectedDevice: CurrentlySelectedDevice): PlugInDeviceFragmentV2 {
            val plugInDeviceFragmentV2 = PlugInDeviceFragmentV2()
            val args = Bundle()
            // Uses the same argument key as the other installation fragments, so the device
            // survives recreation.
            args.putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
            plugInDeviceFragmentV2.arguments = args
            return plugInDeviceFragmentV2
        }
    }

    /**
     * Valid only while the fragment's view exists, so it is touched only from view callbacks.
     */
    private val binding by viewBinding(PlugInDeviceFragmentV2Binding::bind)

    override fun getLayoutResource(): Int = R.layout.plug_in_device_fragment_v2

    override fun createPresenter(): PlugInDevicePresenterV2Impl {
        return PlugInDevicePresenterV2Impl(alarmApplication, currentlySelectedDevice)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the button only after the base view setup in super has run.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    /**
     * Forwards the tap to the presenter, which then calls openVerifyStatusLed on this view.
     */
    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        currentPresenter.onDevicePluggedIn()
    }

    /**
     * Carries the current device forward so the LED step installs the same one.
     */
    override fun openVerifyStatusLed() {
        showFragment(VerifyStatusLedFragmentV2.newInstance(currentlySelectedDevice), true)
    }
}
