/*
 * Shows the screen that follows a login-help email and tints its info icon black outside dark
 * mode. The back-to-login button calls the presenter's onContinue, and when the presenter answers
 * through showEmailSent the hosting activity is finished.
 */
package com.lorvirio.alarmmobile.android.feature.login.helper.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.feature.login.helper.presenter.LoginHelperEmailSentPresenter
import com.lorvirio.alarmmobile.android.feature.login.helper.presenter.LoginHelperEmailSentPresenterImpl
import com.lorvirio.alarmmobile.android.feature.login.helper.ui.view.LoginHelperEmailSentView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import databinding.LoginHelperEmailSentFragmentBinding
import app.ui.UiModeHelper
import app.ui.tintDrawableFromResource
import com.lorvirio.alarmmobile.android.util.viewBinding
import login2.LoginContract
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate

class LoginHelperEmailSentFragment
    : AlarmMvpFragment<LoginContract, LoginHelperEmailSentView, LoginHelperEmailSentPresenter>(LayoutIds.login_helper_email_sent_fragment), LoginHelperEmailSentView {

    // The binding is built with the generated bind function and is only read once the view exists,
    // in onViewCreated and the click handler.
    private val binding by viewBinding(LoginHelperEmailSentFragmentBinding::bind)

    override fun showEmailSent() {
        // Finishing the host activity closes the whole activity, not just this fragment.
        activityHost.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        // Outside dark mode the info icon is tinted black
        resources.let {
            // In dark mode the icon is left as the drawable defines it.
            if (!UiModeHelper.isResourcesInDarkMode(it)) {
                binding.imgInfo
                    .tintDrawableFromResource(ColorResources.black)
            }
        }
    }

    private fun setupClickListeners() {
        binding.backToLoginButton.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun onSubmitClicked(view: View) {
        // The presenter decides what continuing means; this fragment only reacts when it calls
        // back showEmailSent.
        presenter.onContinue()
    }

    override fun createPresenter(): LoginHelperEmailSentPresenterImpl =
        LoginHelperEmailSentPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2()
        )
}
