/*
 * Shows a setup tip before devices are added, without a presenter, and sets up its navigation
 * directly. The tip string is picked once, in onViewCreated, from the metric-units setting. The
 * continue button moves forward to NamiLetsGetStartedFragment. The back press and the close button
 * both leave the host flow, and onStart reattaches the close listener through setupNextButton each
 * time the screen starts.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.databinding.NamiReadyToSetupDevicesFragmentBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import extensions.ViewBindingDelegate
import resources.LayoutResources
import resources.StringResources
import units.UnitSettings

class NamiReadyToSetupDevicesFragment() : AlarmFragment(LayoutResources.nami_ready_to_setup_devices_fragment) {

    private val namiReadyToSetupDevicesFragmentBinding by ViewBindingDelegate.viewBinding(this, NamiReadyToSetupDevicesFragmentBinding::bind)
    /**
     * A UnitSettings instance owned by this fragment; it is only queried when the tip text is
     * built.
     */
    private val areaSizeChecker = UnitSettings()

    override fun getTitleResId(): Int = StringResources.nami_add_device

    override fun onStart() {
        super.onStart()
        // This runs through the override below, so the close button gets its exit listener again
        // on every start.
        this.setupNextButton(true)
    }

    override fun consumesBackPress(): Boolean {
        // The back press leaves the whole flow rather than returning to the installation guide
        // that opened this screen.
        getHostActivity().exitFlow(false)
        return true
    }

    override fun usesDefaultToolbar(): Boolean = false

    override fun isTitleVisible(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(namiReadyToSetupDevicesFragmentBinding) {
            optimalPerformanceTip.setText(getTipText())
            continueButton.setOnClickListener { ::onContinueClick.invoke(it) }
        }
    }

    override fun setupNextButton(show: Boolean) {
        super.setupNextButton(show)
        getCloseButton().setOnClickListener { ::onCloseClick.invoke(it) }
    }

    /** Returns the optimal performance tip, with the area size in meters when metric units are used. */
    private fun getTipText(): CharSequence {
        val res = if (areaSizeChecker.usesMetricUnits()) {
            StringResources.nami_optimal_performance_tip_area_size_in_meters
        } else {
            StringResources.nami_optimal_performance_tip
        }
        // Fragment.getText returns a CharSequence, so any styling in the string resource is kept
        // when it is shown in the tip view.
        return getText(res)
    }

    private fun onContinueClick(view: View) {
        showFragment(NamiLetsGetStartedFragment(), true)
    }

    private fun onCloseClick(view: View) {
        getHostActivity().exitFlow(false)
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }
}
