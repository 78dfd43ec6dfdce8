/*
 * Contract for the phone step: it validates typed numbers, submits a prefix, number and country id
 * for checking, and receives country selections as a WelbenorCountryListener.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.AddPhoneNumberView
import app.mvp.BasePresenter
import welbenor.WelbenorCountryListener

interface AddPhoneNumberPresenter : BasePresenter<AddPhoneNumberView, WelbenorClient>, WelbenorCountryListener {
    fun onPhoneNumberChanged(phoneNumberInput: String)

    fun submitPhoneNumber(phoneNumberPrefixInput: String, phoneNumberInput: String, countryId: Int)
}
