/*
 * Shows the upcoming check-in when its screen starts and closes the screen on confirm. onStart
 * first records that the check-in was seen, then reads the cached check-in response and, if it
 * holds a check-in, passes its scheduled date and minutes to respond to the view. The presenter
 * never calls its model, and createComponent returns a no-op handler.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInConfirmationView
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelCheckInResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerDelegate
import app.torvavio.RequestClient as RequestProcessor
import app.mivetix.PelreRelSettings
import app.ambient.data2.SessionManager2
import app.core.DateFormatter

class CheckInConfirmationPresenterImpl(
    private val application: AlarmAppContract,
    msaManager: MsaManager = MsaManagerDelegate(),
    requestProcessor: RequestProcessor = SessionManager2(),
    private val preferenceAdapter: PelreRelSettings = PelreRelSettings(application)
) : AlarmPresenterImpl<CheckInConfirmationView, LoginCommandHandler>(application, msaManager, requestProcessor),
    CheckInConfirmationPresenter {

    override fun onStart() {
        // Mark the check-in as seen
        preferenceAdapter.markCheckInSeen()

        val response = application.getResponse(GetPelreRelCheckInResponse::class.java)
        // Without a cached response or a check-in in it, the view is left unchanged.
        val checkIn = response?.checkin ?: return

        // Show info about the upcoming check-in
        view?.showScheduledCheckIn(
            scheduledDate = with(DateFormatter) { checkIn.scheduledDateTime.parseXmlDate() },
            minToRespond = DateFormatter.minutesBetween(
                start = with(DateFormatter) { checkIn.scheduledDateTime.parseXmlDate() },
                end = with(DateFormatter) { checkIn.responseDueBy.parseXmlDate() }
            )
        )
    }

    override fun onConfirmClicked() {
        view?.dismiss()
    }

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()
}
