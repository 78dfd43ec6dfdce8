/*
 * First screen of the add-device flow. It shows the system name and, in light mode only, a partner
 * logo decoded from raw bytes. Next and cancel taps go to the presenter, which drives the screen
 * back through showSystemName, showPartnerLogo, showDescription and close. showDescription moves
 * on to the landing fragment with settings launch off. The status item is set hidden when the view
 * is created and visible on every resume, and its cancel listener is rebound on each of those
 * calls.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.R
import app.ui.UiModeHelper
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.databinding.NamiLetsGetStartedFragmentBinding
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiLetsGetStartedPresenter
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiLetsGetStartedPresenterImpl
import com.lorvirio.alarmmobile.android.feature.nami.view.NamiLetsGetStartedView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import nami.service.NamiService

class NamiLetsGetStartedFragment
    : AlarmMvpFragment<NamiService, NamiLetsGetStartedView, NamiLetsGetStartedPresenter>
        (R.layout.nami_lets_get_started_fragment), NamiLetsGetStartedView {

    private val namiLetsGetStartedFragmentBinding: NamiLetsGetStartedFragmentBinding by viewBinding(NamiLetsGetStartedFragmentBinding::bind)

    override fun getTitleId(): Int = R.string.nami_add_device

    override fun createPresenter() = NamiLetsGetStartedPresenterImpl(alarmApplication)

    override fun showSystemName(systemName: String) {
        namiLetsGetStartedFragmentBinding.systemNameTextView.text = systemName
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun showDescription() {
        // Passing false means the landing presenter is built with shouldLaunchSettings false.
        openFragment(NamiLandingFragment.newInstance(false), true)
    }

    override fun showPartnerLogo(partnerLogo: ByteArray?) {
        // In dark mode nothing changes, so the logo and add icon keep whatever visibility the
        // layout gave them.
        if (!UiModeHelper.isResourcesInDarkMode(resources)) {
            // A null logo likewise leaves both views untouched.
            partnerLogo?.let {
                namiLetsGetStartedFragmentBinding.namiPartnerBrandLogo.setImageBitmap(BitmapFactory.decodeByteArray(partnerLogo, 0, it.size))
                namiLetsGetStartedFragmentBinding.namiPartnerBrandLogo.visibility = View.VISIBLE
                namiLetsGetStartedFragmentBinding.addIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun close() = activityHost.setFlowActive(false)

    override fun isToolbarEnabled(): Boolean = false

    override fun setStatusVisible(showSettings: Boolean) {
        super.setStatusVisible(showSettings)
        // Each call replaces the previous listener, so cancel stays bound after every resume.
        actionBarItem.setOnClickListener { presenter.onCancelClicked() }
    }

    override fun onResume() {
        super.onResume()
        setStatusVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts hidden here, and onResume, which runs after this, switches it to visible.
        setStatusVisible(false)
        namiLetsGetStartedFragmentBinding.nextButton.setOnClickListener { presenter.onNextButtonClicked() }
    }

    override fun isFabVisible(): Boolean = true

    // Each call asks the presenter to handle cancel before answering true, so any caller of this
    // check also triggers cancel.
    override fun isPanelVisible(): Boolean {
        presenter.onCancelClicked()
        return true
    }

}
