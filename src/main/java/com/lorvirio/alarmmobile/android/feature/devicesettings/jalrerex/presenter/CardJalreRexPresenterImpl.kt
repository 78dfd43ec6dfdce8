/*
 * Drives the home document dashboard card. It builds an interactor that takes this presenter as
 * its third argument and requests a summary on every start. When a summary response arrives, it
 * writes the document and expired counts to the view. A summary with zero documents also clears
 * the intro screen flag in the stored preferences.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter

import android.os.Bundle

import homedocs.JalreRexInteractor
import homedocs.JalreRexInteractorImpl
import jalrerex.JalreRexPreferences

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.CardJalreRexView
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexSummaryResponse
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class CardJalreRexPresenterImpl(
    application: AlarmApplication,
    private val jalreRexPreferences: JalreRexPreferences = JalreRexPreferences(application.context)
) : AlarmPresenterImpl<CardJalreRexView, JalreRexInteractor>(application), CardJalreRexPresenter {

    override fun createComponent(): JalreRexInteractor {
        return JalreRexInteractorImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onStart() {
        super.onStart()
        // When model is null, the ?. call skips the request and the card keeps its current counts.
        model?.requestSummary()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, resultBundle: Bundle?) {
        super.showResultWithState(response, resultBundle)
        if (response is JalreRexSummaryResponse) {
            // The flag is cleared before the counts are shown; a count of 3 leaves the preferences
            // untouched.
            if (response.documentCount == 0) {
                jalreRexPreferences.clearIntroScreenFlag()
            }
            // With no view attached, view is null and the counts are dropped.
            view?.apply {
                setDocumentCounts(response.documentCount, response.expiredDocumentCount)
            }
        }
    }
}
