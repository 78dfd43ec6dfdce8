/*
 * Shows a phone number taken from the arguments and forwards each of its two button presses to the
 * presenter. The presenter is built with the navigation flow read back from the same arguments. It
 * answers through the view callbacks, which open another setup screen, leave this screen, or close
 * the whole activity. Both values come only from newInstance: a fragment made any other way shows
 * an empty number and gives the presenter the flow name "null".
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.PelreRelConfirmPhoneNumberFragmentBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.ConfirmPhoneNumberPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.ConfirmPhoneNumberPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.ConfirmPhoneNumberView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.alarm.model.PhoneNumberAction
import app.ui.binding4.bindWelbenorBackButton
import app.ui.binding4.bindWelbenorCloseButton

@StabilityInferred(parameters = 0)
class ConfirmPhoneNumberFragment :
    AlarmMvpFragment<WelbenorClient, ConfirmPhoneNumberView, ConfirmPhoneNumberPresenter>(
        R.layout.safety_button_confirm_phone_number_fragment
    ), ConfirmPhoneNumberView {
    private val confirmPhoneNumberViewBinding: PelreRelConfirmPhoneNumberFragmentBinding by viewBinding(PelreRelConfirmPhoneNumberFragmentBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = confirmPhoneNumberViewBinding

        with(binding.toolbar) {
            bindWelbenorBackButton { finishFragment() }
            bindWelbenorCloseButton { activity?.finish() }
        }
        binding.phoneNumber.text = arguments?.getString(PHONE_NUMBER_KEY)
        binding.myPhoneNumberButton.setOnClickListener { presenter.onResend() }
        binding.notMyPhoneNumberButton.setOnClickListener { presenter.onConfirm() }
    }

    /**
     * The stored flow name is turned back into a PhoneNumberAction with fromName, which reverses
     * the name saved by AddPhoneNumberFragment.newInstance.
     */
    override fun createPresenter(): ConfirmPhoneNumberPresenter {
        return ConfirmPhoneNumberPresenterImpl(
            alarmApplication,
            navigationFlow = PhoneNumberAction.fromName(
                arguments?.getString(
                    NAVIGATION_FLOW_KEY
                ).toString()
            )
        )
    }

    override fun showResendPrompt() {
        openFragment(AddNameFragment(), true)
    }

    /**
     * Retry closes the whole hosting activity, not just this screen.
     */
    override fun showRetry() {
        activity?.finish()
    }

    /**
     * A sent code only leaves this screen, while showConfirmed also pops the back stack.
     */
    override fun showCodeSent() {
        finishFragment()
    }

    override fun showNameError() {
        openFragment(ShareYourLocationFragment(), true)
    }

    override fun showConfirmed() {
        finishFragment()
        // After finishFragment, this asks the activity's fragment manager to pop one more entry
        // from its back stack.
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        private const val PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY"
        private const val NAVIGATION_FLOW_KEY = "NAVIGATION_FLOW_KEY"

        /**
         * navigationFlowName is stored exactly as given, so it must match a PhoneNumberAction name
         * for fromName to read it back.
         */
        fun newInstance(
            phoneNumber: String,
            navigationFlowName: String,
        ): ConfirmPhoneNumberFragment {
            return ConfirmPhoneNumberFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(PHONE_NUMBER_KEY, phoneNumber)
                        putString(NAVIGATION_FLOW_KEY, navigationFlowName )
                    }
            }
        }
    }
}
