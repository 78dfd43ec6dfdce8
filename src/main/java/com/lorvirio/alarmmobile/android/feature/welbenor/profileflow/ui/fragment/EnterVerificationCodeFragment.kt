/*
 * A fragment that asks for a one-time code sent to a phone number passed in its arguments, and
 * passes what the user does to its presenter. newInstance stores the number in the arguments, and
 * onViewCreated reads it back for the description text. Code entry, resend and the verify button
 * each call the presenter. The presenter replies through the view callbacks: it fills in the code,
 * changes the loading state, enables the button, and finally closes the screen by popping the back
 * stack.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment

import android.os.Bundle
import android.view.View
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.WelbenorOtpBinding2
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EnterVerificationCodePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EnterVerificationCodePresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EnterVerificationCodeView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.util.viewBinding

class EnterVerificationCodeFragment : AlarmMvpFragment<WelbenorClient, EnterVerificationCodeView, EnterVerificationCodePresenter>(R.layout.welbenor_enter_verification_code_view), EnterVerificationCodeView {

    private val enterVerificationCodeViewBinding: WelbenorOtpBinding2 by viewBinding(WelbenorOtpBinding2::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enterVerificationCodeViewBinding.run {
            // Only the last four characters of the phone number are shown
            welbenorInfoText.text = getString(R.string.welbenor_enter_verification_code_description, arguments?.getString("PHONE_NUMBER_KEY")?.takeLast(4))

            // Clears any earlier entry, then sends every change of the OTP input (named promoCode
            // here) to presenter.submitPassCode.
            otpView.run {
                clearInput()
                setOnOtpChangedAction { promoCode ->
                    presenter.submitPassCode(promoCode)
                }
            }

            requestNewCode.setOnClickListener {
                presenter?.resendPassCode()
            }

            // The verify button calls cancelVerification; codes reach the presenter only through
            // the OTP change listener above.
            verifyButton.setOnClickListener {
                presenter?.cancelVerification()
            }
        }
    }

    override fun showPassCode(passCode: String) {
        enterVerificationCodeViewBinding.otpView.setOtp(passCode)
    }

    /**
     * Loading dismisses dialogs; not loading calls updateDrawerState. This method shows no
     * progress view of its own.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            dismissDialogs()
        } else {
            updateDrawerState()
        }
    }

    /**
     * Only the verify button follows the presenter's enabled state; the OTP input and the resend
     * link are left as they are.
     */
    override fun onEnabledChanged(isEnabled: Boolean) {
        enterVerificationCodeViewBinding.verifyButton.isEnabled = isEnabled
    }

    /**
     * Clears filters before popping the activity's back stack. If the fragment is no longer
     * attached to an activity, the stack is left alone.
     */
    override fun onCodeVerified() {
        clearFilters()
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun getTitleId() = R.string.welbenor_edit_phone_number
    override fun isTransitionEnabled() = true
    override fun createPresenter(): EnterVerificationCodePresenter =
        EnterVerificationCodePresenterImpl(alarmApplication)

    companion object {
        // The key must match the one read in onViewCreated. takeLast(4) keeps a number shorter
        // than four characters whole, so "12" stays "12". If the argument is missing, null is
        // passed to the format string.
        fun newInstance(phoneNumber: String) = EnterVerificationCodeFragment().apply {
            val args = Bundle().apply {
                putString("PHONE_NUMBER_KEY", phoneNumber)
            }
            arguments = args
        }
    }
}
