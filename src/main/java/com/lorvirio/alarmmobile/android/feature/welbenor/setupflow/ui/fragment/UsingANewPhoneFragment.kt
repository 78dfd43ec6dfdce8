/*
 * Offers the choice of using this device or entering a new phone number during setup. One button
 * goes to the presenter, the other opens AddPhoneNumberFragment set to USE_THIS_DEVICE. When the
 * presenter reports the phone ready, or the user presses close, showNewPhoneReady ends the flow.
 * Inside WelbenorSetupActivity it finishes the whole activity; under any other host it only leaves
 * this fragment.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.WelbenorPhoneNumberBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.UsingANewPhonePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.UsingANewPhonePresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.WelbenorSetupActivity
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.UsingANewPhoneView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.welbenor.client.WelbenorClient
import app.alarm.model.PhoneNumberAction
import app.ui.binding4.bindWelbenorCloseButton
import com.lorvirio.alarmmobile.android.util.viewBinding

class UsingANewPhoneFragment :
        AlarmMvpFragment<WelbenorClient, UsingANewPhoneView, UsingANewPhonePresenter>(
                R.layout.welbenor_setup_using_a_new_phone_fragment
        ),
        UsingANewPhoneView {

    private val usingANewPhoneViewBinding by viewBinding(WelbenorPhoneNumberBinding::bind)

    override fun createPresenter(): UsingANewPhonePresenter = UsingANewPhonePresenterImpl(alarmApplication)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        usingANewPhoneViewBinding.toolbar.apply {
            // Close uses the same exit as a completed step, not a separate cancel path.
            bindWelbenorCloseButton { showNewPhoneReady() }
        }
        usingANewPhoneViewBinding.noPhoneNumberButton.setOnClickListener { presenter.onUseNewPhone() }
        usingANewPhoneViewBinding.newPhoneNumberButton.setOnClickListener {
            openFragment(AddPhoneNumberFragment.newInstance(PhoneNumberAction.USE_THIS_DEVICE), true)
        }
    }

    override fun showNewPhoneReady() {
        // Copied into a local so the smart cast after the is check holds.
        val activity = activity
        if (activity is WelbenorSetupActivity) {
            activity.finish()
        } else {
            finishFragment()
        }
    }
}
