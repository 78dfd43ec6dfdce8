/*
 * Shows the confirmation screen after a care-giver invite, naming the email address the invite was
 * sent to. The address travels in the fragment arguments under EMAIL_KEY. The back-to-dashboard
 * button, the back arrow and the toolbar cancel button each report to the presenter. The presenter
 * can then call goToDashboard to clear the back stack. The binding is kept only between
 * onCreateView and onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AmbientCareGiverInviteInfoFragmentBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverInviteInfoPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverInviteInfoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverInviteInfoView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler

class AmbientCareGiverInviteInfoFragment : AlarmMvpFragment<LoginCommandHandler, AmbientCareGiverInviteInfoView, AmbientCareGiverInviteInfoPresenter>(),
        AmbientCareGiverInviteInfoView {

    companion object {
        private const val EMAIL_KEY = "email_key"

        /**
         * Storing the email in the arguments Bundle, not in a field, lets the framework restore it
         * when the fragment is recreated.
         */
        fun newInstance(email: String): AmbientCareGiverInviteInfoFragment {
            val ambientCareGiverInviteInfoFragment = AmbientCareGiverInviteInfoFragment()
            Bundle().apply {
                putString(EMAIL_KEY, email)
            }.also(ambientCareGiverInviteInfoFragment::setArguments)
            return ambientCareGiverInviteInfoFragment
        }
    }

    private var ambientCareGiverInviteInfoFragmentBinding: AmbientCareGiverInviteInfoFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return with(AmbientCareGiverInviteInfoFragmentBinding.inflate(inflater, container, false)) {
            backToDashboardButton.setOnClickListener {
                presenter.onBackToDashboardButtonClicked()
            }
            // A missing argument formats the message with an empty string rather than failing.
            ambientInviteInfoEmailSent.text = getString(R.string.ambient_invite_info_email_sent, arguments?.getString(EMAIL_KEY) ?: "")
            // The binding is saved only after the listener and text are set, and onDestroyView
            // clears it so the destroyed view is not held.
            ambientCareGiverInviteInfoFragmentBinding = this
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ambientCareGiverInviteInfoFragmentBinding = null
    }

    /**
     * Returning true marks the back press as handled, and the presenter decides where to go.
     */
    override fun handleBackArrow(): Boolean {
        presenter.onBackButtonClicked()
        return true
    }

    override fun getTitleId() = R.string.ambient_new_login

    override fun hasTitle() = true

    override fun showHistory() = false

    /**
     * The cancel button is shown and its listener attached again on every start. If the toolbar
     * has no cancel button, no listener is set. The loading bar is hidden each time the screen
     * starts.
     */
    override fun onStart() {
        super.onStart()
        activityHost.showToolBarCancelButtonWithTitle(true)
        activityHost.getToolBarCancelButton()?.setOnClickListener {
            presenter.onCancelButtonClicked()
        }
        hideLoadingBar()
    }

    override fun createPresenter(): AmbientCareGiverInviteInfoPresenter = AmbientCareGiverInviteInfoPresenterImpl(alarmApplication)

    /**
     * Returns to the dashboard by asking the activity to clear its back stack.
     */
    override fun goToDashboard() {
        alarmActivity.clearBackStack(true)
    }
}
