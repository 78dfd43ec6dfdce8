/*
 * Declares the presenter contract for editing a phone number: it receives country selections as a
 * WelbenorCountryListener and submits a prefix, number and country id.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EditPhoneNumberView
import app.mvp.BasePresenter
import welbenor.WelbenorCountryListener

interface EditPhoneNumberPresenter : BasePresenter<EditPhoneNumberView, WelbenorClient>,
    WelbenorCountryListener {
    fun submitPhoneNumber(
        phoneNumberPrefix: String,
        phoneNumberInput: String,
        countryId: Int
    )
}
