/*
 * Turns the results of the ValvoNix card's reminder dialogs into state transitions on its
 * CardValvoNixPresenter. Results for other cards are dropped by tag. The request code then picks
 * the dialog and the result code picks the transition. The reminder state transition request is
 * the only relevant request.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.MvpDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.valvonix.businessobject.SystemReminderStateEnum
import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenter
import app.valvonix.SystemReminderStateRequest as TransitionSystemReminderStateRequest
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Implementation of DashboardCardDelegate for ValvoNix
 */
class ValvoNixDashboardCardDelegate(alarmApplication: AlarmApplication,
        presenterFactory: MvpPresenterFactory<CardValvoNixPresenter>,
        private val tag: String?): MvpDashboardCardDelegate<CardValvoNixPresenter>(alarmApplication, presenterFactory) {

    override val relevantRequests : Set<String> = hashSetOf(
            TransitionSystemReminderStateRequest::class.java.canonicalName
    )

    /**
     * The intent is never read.
     */
    override fun onDialogFinished(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
        // handle this card
        if (targetCard != tag) {
            return
        }

        // Example: request 10016 with result 1 performs START_ACTION, and 10017 with result 1
        // performs DISMISS. Either request with result 0 performs POSTPONE. Any other request
        // code, or a result other than 0 or 1, does nothing.
        presenter.also { presenter ->
            when(requestCode) {
                // start action dialog
                10016 -> {
                    if (resultCode == 1) {
                        presenter.performTransition(SystemReminderStateEnum.START_ACTION)
                    } else {
                        handleCommonResultCodes(resultCode, presenter)
                    }
                }
                // dismiss dialog
                10017 -> {
                    if (resultCode == 1) {
                        presenter.performTransition(SystemReminderStateEnum.DISMISS)
                    } else {
                        handleCommonResultCodes(resultCode, presenter)
                    }
                }
            }
        }
    }

    /**
     * Shared fallback for both dialogs: result 0 postpones the reminder, and every other code is
     * ignored.
     */
    private fun handleCommonResultCodes(resultCode: Int, presenter: CardValvoNixPresenter) {
        if (resultCode == 0) {
            // Postpone the reminder
            presenter.performTransition(SystemReminderStateEnum.POSTPONE)
        }
    }
}
