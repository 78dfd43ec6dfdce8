/*
 * Screen contract for entering a phone number. The presenter pushes the number or an error for it,
 * fence updates, a loading state and whether submit is allowed.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.AddPhoneNumberPresenter

import app.capability.MvpView
import welbenor.WelbenorPhoneListener

/**
 * Also receives WelbenorPhoneListener callbacks, so implementers must handle both sets.
 */
interface AddPhoneNumberView : MvpView<AddPhoneNumberPresenter>, WelbenorPhoneListener {
    fun showPhoneNumber(phoneNumber: String)
    fun showPhoneError(phoneNumber: String)
    fun onFenceUpdated()
    fun setLoading(isLoading: Boolean)
    fun setSubmitEnabled(isEnabled: Boolean)
}
