/*
 * Declares the actions the all-set screen forwards to its presenter: close, continue and later,
 * each tied to that screen's view.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter

import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.AlarmPinYouAreAllSetView
import app.mvp.BasePresenter

interface AlarmPinYouAreAllSetPresenter : BasePresenter<AlarmPinYouAreAllSetView, WelbenorClient> {
    fun onCloseClicked()
    fun onContinueClicked()
    fun onLaterClicked()
}
