package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EnterVerificationCodePresenter
import welbenor.WelbenorToggleListener

/**
 * This also gets toggle events as a WelbenorToggleListener. onCodeVerified is the only success
 * signal here.
 */
interface EnterVerificationCodeView: MvpView<EnterVerificationCodePresenter>, WelbenorToggleListener {
    fun showLoading(isLoading: Boolean)
    fun showPassCode(passCode: String)
    fun onCodeVerified()
}
