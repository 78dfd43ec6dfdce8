/*
 * Contract for confirming a phone number: onResend and onConfirm are the two actions the
 * confirmation view triggers.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.ConfirmPhoneNumberView
import app.mvp.BasePresenter

interface ConfirmPhoneNumberPresenter : BasePresenter<ConfirmPhoneNumberView, WelbenorClient> {
    fun onResend()

    fun onConfirm()
}
