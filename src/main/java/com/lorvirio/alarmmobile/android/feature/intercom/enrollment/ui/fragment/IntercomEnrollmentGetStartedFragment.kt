/*
 * Opening screen of intercom enrollment: it shows the community name and offers a button into the
 * info-entry step plus a cancel button. Its presenter is built with the application, a system
 * group store delegate, a session manager and a provider module. The presenter's callbacks swap
 * between the main layout and a progress bar. Both cancel and finish call clearFilters. The
 * companion's className is the tag the notifications step pops the back stack to.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.fragment

import android.os.Bundle
import android.view.View

import app.intercom.settings.IntercomListsSource
import app.providers.ProviderModule
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding

import com.lorvirio.alarmmobile.android.databinding.IntercomEnrollmentGetStartedBinding
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter.IntercomEnrollmentGetStartedPresenterImpl
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view.IntercomEnrollmentGetStartedView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class IntercomEnrollmentGetStartedFragment :
        AlarmMvpFragment<IntercomListsSource, IntercomEnrollmentGetStartedView, IntercomEnrollmentGetStartedPresenterImpl>(LayoutIds.intercom_enrollment_get_started),
        IntercomEnrollmentGetStartedView {

    private val binding: IntercomEnrollmentGetStartedBinding by viewBinding(IntercomEnrollmentGetStartedBinding::bind)

    override fun createPresenter(): IntercomEnrollmentGetStartedPresenterImpl {
        // Each dependency is created new whenever the presenter is created.
        return IntercomEnrollmentGetStartedPresenterImpl(alarmApplication, SystemGroupStoreDelegate(), SessionManager2(), ProviderModule())
    }

    override fun getTitleId() = StringResources.intercom_title

    override fun isTransitionEnabled() = true

    override fun isToolbarEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.getStartedButton.setOnClickListener {
            // Navigation to the info step happens here directly, without the presenter.
            openFragment(IntercomEnrollmentEnterYourInfoFragment.newInstance(), true)
        }

        binding.cancelButton.setOnClickListener{
            clearFilters()
        }

        // Shows the system name from a new SystemGroupStoreDelegate, separate from the instance
        // given to the presenter.
        binding.communityNameText.text = SystemGroupStoreDelegate().getSystemName()
    }

    /**
     * Hides the main layout and shows the progress bar; navigateNext swaps them back.
     */
    override fun showGetStartedPrompt() {
        binding.getStartedLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun navigateNext() {
        binding.getStartedLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun finish() {
        clearFilters()
    }

    override fun isFabVisible(): Boolean {
        return false
    }

    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so the elvis falls back to an
         * empty string to keep the tag non-null.
         */
        val className = IntercomEnrollmentGetStartedFragment::class.java.canonicalName ?: ""

        fun newInstance(): IntercomEnrollmentGetStartedFragment {
            return IntercomEnrollmentGetStartedFragment()
        }
    }
}
