/*
 * Shows a centered progress bar while the presenter prepares host configuration. Once the
 * presenter calls showHostConfiguration, the fragment hides the spinner and opens the host
 * fragment with the received parameters. newInstance stores the settings flag in the arguments,
 * and createPresenter reads it back when the presenter is built. A fragment created without
 * newInstance therefore runs with the flag false. close ends the surrounding flow through the
 * activity host.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.fragment

import android.os.Bundle
import android.view.View
import app.nami.NamiHostConfigurationParams
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.databinding.CenterProgressBarBinding
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiLandingPresenter
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiLandingPresenterImpl
import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiLandingView
import com.lorvirio.alarmmobile.optional.ui.fragment.NamiHostFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import nami.service.NamiService

class NamiLandingFragment : AlarmMvpFragment<NamiService, NamiLandingView, NamiLandingPresenter>(R.layout.center_progress_bar), NamiLandingView {

    companion object {
        fun newInstance(shouldLaunchSettings: Boolean): NamiLandingFragment {
            val fragment = NamiLandingFragment()
            val args = Bundle()
            // This key string must match the one read in createPresenter, or the flag silently
            // falls back to false.
            args.putBoolean("shouldLaunchSettings", shouldLaunchSettings)
            fragment.arguments = args
            return fragment
        }
    }

    val landingViewBinding: CenterProgressBarBinding by viewBinding(CenterProgressBarBinding::bind)

    override fun close() = activityHost.setFlowActive(false)

    override fun createPresenter(): NamiLandingPresenter =
        NamiLandingPresenterImpl(alarmApplication, shouldLaunchSettings = arguments?.let { it.getBoolean("shouldLaunchSettings") } ?: false)

    override fun showHostConfiguration(namiHostConfigurationParams: NamiHostConfigurationParams) {
        // The spinner is only hidden once configuration has arrived, just before moving on.
        landingViewBinding.progressBar.visibility = View.GONE
        openFragment(NamiHostFragment.newInstance(namiHostConfigurationParams), true)
    }
}
