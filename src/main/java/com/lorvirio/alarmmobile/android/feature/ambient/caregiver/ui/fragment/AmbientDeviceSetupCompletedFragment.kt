/*
 * Shows the final screen of the ambient device setup flow, where the in-layout back-to-dashboard
 * button and the action bar item both lead to the same `navigateNext` step. That step asks the
 * activity host to return to the dashboard with `true`. The action bar listener is attached in
 * `onResume`, so it is attached again each time the fragment comes back to the foreground, while
 * the layout button is wired once per view in `onViewCreated`.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.databinding.AmbientDeviceSetupCompletedFragmentBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding

class AmbientDeviceSetupCompletedFragment : AlarmFragment(LayoutIds.ambient_device_setup_completed_fragment) {
    private val binding by viewBinding(AmbientDeviceSetupCompletedFragmentBinding::bind)

    override fun getTitleId(): Int = StringResources.ambient_new_profile

    override fun onResume() {
        super.onResume()
        // Turns the status display on each time the screen resumes, before the action bar item is
        // wired.
        setStatusVisible(true)
        actionBarItem.setOnClickListener(::onNextClicked)
    }

    override fun isCompactLayout(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backToDashboardButton.setOnClickListener(::onDoneClicked)
    }

    override fun isBackArrowShown(): Boolean = true

    @Suppress("UNUSED_PARAMETER")
    private fun onDoneClicked(v: View) {
        navigateNext()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNextClicked(v: View) {
        navigateNext()
    }

    private fun navigateNext() {
        // Both click handlers end here, so the two buttons cannot diverge in behaviour.
        activityHost.handleDashboardReturn(true)
    }
}
