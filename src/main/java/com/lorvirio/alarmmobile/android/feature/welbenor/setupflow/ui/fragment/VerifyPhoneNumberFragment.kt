/*
 * Asks the user for the verification code sent to a phone number and passes each entry to the
 * presenter. The number comes from the arguments set by newInstance and is read in onViewCreated
 * for the description text and for requesting a new code. Code edits go to presenter.onVerifyCode.
 * The presenter then drives the screen through enabling the verify button, refilling the code, or
 * opening the next step.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.EnterVerificationCodeBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.VerifyPhoneNumberPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.VerifyPhoneNumberPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.VerifyPhoneNumberView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.welbenor.client.WelbenorClient
import app.ui.binding4.bindWelbenorBackButton
import app.ui.binding4.bindWelbenorCloseButton
import com.lorvirio.alarmmobile.android.util.viewBinding

class VerifyPhoneNumberFragment :
    AlarmMvpFragment<WelbenorClient, VerifyPhoneNumberView, VerifyPhoneNumberPresenter>(R.layout.welbenor_setup_verify_phone_number_fragment),
    VerifyPhoneNumberView {

    private val verifyPhoneNumberViewBinding by viewBinding(EnterVerificationCodeBinding::bind)

    /**
     * Dismisses open dialogs when loading begins and refreshes the drawer state when it ends; no
     * spinner is shown here.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            dismissDialogs()
        } else {
            updateDrawerState()
        }
    }

    override fun showVerifyDone() {
        openFragment(AddNameFragment(), true)
    }

    override fun createPresenter(): VerifyPhoneNumberPresenter = VerifyPhoneNumberPresenterImpl(alarmApplication)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        verifyPhoneNumberViewBinding.toolbar.apply {
            bindWelbenorBackButton(::finishFragment)
            bindWelbenorCloseButton { activity?.finish() }
        }

        // Shows only the last four characters of the stored number, so "5551234567" becomes
        // "1234"; a shorter string is used whole, and a missing argument passes null.
        verifyPhoneNumberViewBinding.enterVerificationCodeView.welbenorInfoText.text =
            getString(
                R.string.welbenor_enter_verification_code_description,
                arguments?.getString(PHONE_NUMBER_KEY)?.takeLast(4)
            )

        verifyPhoneNumberViewBinding.enterVerificationCodeView.otpView.apply {
            // Clears the field before attaching the listener, so the screen starts with an empty
            // code.
            clearInput()
            // Fires on every change to the code, not only when it is complete.
            setOnOtpChangedAction { presenter.onVerifyCode(it) }
        }

        verifyPhoneNumberViewBinding.enterVerificationCodeView.requestNewCode.setOnClickListener {
            // Falls back to an empty string when the argument is missing.
            presenter?.onSubmitPhoneNumber(arguments?.getString(PHONE_NUMBER_KEY).orEmpty())
        }
        verifyPhoneNumberViewBinding.enterVerificationCodeView.verifyButton.setOnClickListener {
            presenter?.onResendCode()
        }
    }

    override fun showPassCodeError(passCode: String) {
        // Writes the given code back into the input rather than clearing it.
        verifyPhoneNumberViewBinding.enterVerificationCodeView.otpView.setOtp(passCode)
    }

    override fun onEnabledChanged(isEnabled: Boolean) {
        verifyPhoneNumberViewBinding.enterVerificationCodeView.verifyButton.isEnabled = isEnabled
    }

    override fun showRetry() {
        activity?.finish()
    }

    override fun showShareYourLocation() {
        openFragment(ShareYourLocationFragment(), true)
    }

    companion object {

        private const val PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY"

        /**
         * The number is kept in the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(phoneNumber: String) = VerifyPhoneNumberFragment().apply {
            arguments = Bundle().apply {
                putString(PHONE_NUMBER_KEY, phoneNumber)
            }
        }
    }
}
