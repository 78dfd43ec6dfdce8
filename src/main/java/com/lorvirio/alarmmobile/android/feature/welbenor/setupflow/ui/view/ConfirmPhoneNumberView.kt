/*
 * Callbacks the presenter uses to report each stage of confirming a phone number, from code sent
 * to confirmed, failure or resend.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.ConfirmPhoneNumberPresenter

import app.capability.MvpView

interface ConfirmPhoneNumberView : MvpView<ConfirmPhoneNumberPresenter> {
    fun showConfirmed()
    fun showRetry()
    fun showCodeSent()
    fun showNameError()
    fun showResendPrompt()
}
