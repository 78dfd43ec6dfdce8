/*
 * Passes dialog results meant for the SWA card on to its CardSWAPresenter, the presenter type
 * given to MvpDashboardCardDelegate together with the application and presenter factory.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.MvpDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.CardSWAPresenter
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.request.MivoFenRequest
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.webservice.request.GetDashboardRequest

/**
 * Implementation of DashboardCardDelegate for SWA
 */
class SwaDashboardCardDelegate(alarmApplication: AlarmApplication,
        presenterFactory: MvpPresenterFactory<CardSWAPresenter>,
        private val tag: String?): MvpDashboardCardDelegate<CardSWAPresenter>(alarmApplication, presenterFactory) {

    /**
     * GetDashboardRequest is listed by the solar card as well, so both cards count it as relevant.
     */
    override val relevantRequests: Set<String> = hashSetOf(GetDashboardRequest::class.java.canonicalName, MivoFenRequest::class.java.canonicalName)

    /**
     * Results are matched to this card by tag. A null tag never equals the non-null targetCard, so
     * in that case nothing is forwarded. Only the request and result codes reach the presenter;
     * the intent is dropped.
     */
    override fun onDialogFinished(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
        // handle this card
        if (targetCard == tag) {
            presenter.onActivityResult(requestCode, resultCode)
        }
    }
}
