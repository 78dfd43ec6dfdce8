package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EditPhoneNumberPresenter
import welbenor.WelbenorPhoneListener

/**
 * This also gets phone events as a WelbenorPhoneListener. showPhoneNumberError takes the number
 * the error applies to.
 */
interface EditPhoneNumberView : MvpView<EditPhoneNumberPresenter>, WelbenorPhoneListener {
    fun showPhoneNumber(phoneNumber: String)
    fun showPhoneNumberError(phoneNumber: String)
    fun showLoading(isLoading: Boolean)
}
