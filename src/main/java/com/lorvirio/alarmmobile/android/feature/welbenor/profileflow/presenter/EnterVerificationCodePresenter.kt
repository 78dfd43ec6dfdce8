/*
 * Declares the contract for a pass-code verification screen: submit an entered code, ask for it to
 * be resent, or cancel, over a WelbenorClient model.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EnterVerificationCodeView

interface EnterVerificationCodePresenter : BasePresenter<EnterVerificationCodeView, WelbenorClient> {
    fun submitPassCode(passCode: String)
    fun resendPassCode()
    fun cancelVerification()
}
