/*
 * Contract for verifying a phone number by pass code. The presenter reports completion, a rejected
 * code, retry, loading, or moves the flow on to location sharing.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.VerifyPhoneNumberPresenter

import app.capability.MvpView
import welbenor.WelbenorToggleListener

/**
 * Also receives WelbenorToggleListener callbacks alongside the verification results.
 */
interface VerifyPhoneNumberView : MvpView<VerifyPhoneNumberPresenter>, WelbenorToggleListener {
    fun showVerifyDone()
    /**
     * Receives the pass code that failed verification.
     */
    fun showPassCodeError(passCode: String)
    fun showShareYourLocation()
    fun showRetry()
    fun setLoading(isLoading: Boolean)
}
