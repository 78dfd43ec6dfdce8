/*
 * Confirmation screen shown once the help request succeeds. Its done button calls the presenter,
 * which calls back showEmailSent; that finishes the hosting activity and closes the whole helper
 * flow. The presenter gets new store and request processor instances, and the layout is bound
 * through the viewBinding delegate.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter.LoginHelperEmailSentPresenter
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter.LoginHelperEmailSentPresenterImpl
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.view.LoginHelperEmailSentView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import databinding.LoginHelperEmailSentFragmentBinding
import device.DeviceUtils
import extensions.setTint
import com.lorvirio.alarmmobile.android.util.viewBinding
import interactor.LoginHelperCallbacks
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import processor.RequestProcessorImpl
import res.ColorResources
import res.LayoutResources

class LoginHelperEmailSentFragment :
    AlarmMvpFragment<LoginHelperCallbacks, LoginHelperEmailSentView, LoginHelperEmailSentPresenter>(LayoutResources.login_helper_email_sent_fragment),
    LoginHelperEmailSentView {

    private val binding: LoginHelperEmailSentFragmentBinding by viewBinding { LoginHelperEmailSentFragmentBinding.bind(it) }

    override fun createPresenter(): LoginHelperEmailSentPresenterImpl = LoginHelperEmailSentPresenterImpl(
        getAlarmApplication(),
        MsaManagerImpl(),
        RequestProcessorImpl()
    )

    private fun setupListeners() {
        // Wired in onViewCreated because the binding can only be bound once the view exists.
        binding.btnDone.setOnClickListener { onDoneButtonClick(it) }
    }

    private fun onDoneButtonClick(view: View) {
        presenter.onContinueClicked()
    }

    override fun showEmailSent() {
        getAlarmActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // The info icon is tinted black on phones only; tablets keep the color from the layout.
        if (!DeviceUtils.isTablet(resources)) {
            binding.imgInfo.setTint(ColorResources.black)
        }
    }
}
