/*
 * Declares the phone-verification screen's three actions, submitting a number, verifying a pass
 * code and resending the code, over a VerifyPhoneNumberView with a WelbenorClient component.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.welbenor.client.WelbenorClient
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.VerifyPhoneNumberView

interface VerifyPhoneNumberPresenter : BasePresenter<VerifyPhoneNumberView, WelbenorClient> {

    fun onVerifyCode(passCode: String)

    fun onSubmitPhoneNumber(phoneNumber: String)

    fun onResendCode()
}
