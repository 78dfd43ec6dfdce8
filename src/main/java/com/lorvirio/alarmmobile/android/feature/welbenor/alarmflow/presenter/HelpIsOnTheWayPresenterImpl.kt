/*
 * Presenter for the help-is-on-the-way screen. It shows the cancelled state when the account is
 * disabled at start or when a backend alarm event is terminal for the status read at construction,
 * and it shows location fixes on the view. createComponent builds the Welbenor client with this
 * presenter as its listener, so responses arrive through showResultWithState. Location fixes come
 * in through the LocationUpdatesClient callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter

import app.welbenor.alarm.isTerminalForAccount
import android.location.Location
import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view.HelpIsOnTheWayView
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.WelbenorAlarmEvent
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatus
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import safety.location.LocationUpdatesClient
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.torvavio.RequestClient
import pelrerel.PelreRelStatusHelper
import app.ambient.data2.SessionManager2 as SessionManager
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.webservice.coroutine.ResponseBase

class HelpIsOnTheWayPresenterImpl(
    application: AlarmApplication,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager(),
    private val alarmHelper: PelreRelStatusHelper = PelreRelStatusHelper(),
    private val locationManager: LocationUpdatesClient = LocationUpdatesClient(
        application.context
    ),
) : AlarmPresenterImpl<HelpIsOnTheWayView, WelbenorClient>(
    application,
    msaManager,
    requestProcessor
), HelpIsOnTheWayPresenter, LocationUpdatesClient.LocationListener2 {

    /**
     * Read once, so a status change after construction is not seen by handleAlarmEvent; a null
     * status is passed as is to isTerminalForAccount.
     */
    private val pelreRelAccountStatus: PelreRelAccountStatus? =
        alarmHelper.getAccountStatus(
            app = mAlarmApplication,
        )

    override fun onStart() {
        // Checks the current enabled flag on every start, unlike the cached status above.
        if (!alarmHelper.isAccountEnabled(app = mAlarmApplication)) {
            getView()?.showCancelled()
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        // Only WelbenorAlarmEvent responses matter; anything else, including null, is ignored.
        when (response) {
            is WelbenorAlarmEvent -> {
                handleAlarmEvent(response)
            }
            else -> {
                return
            }
        }
    }

    override fun onLocationUpdate(location: Location?) {
        // A null location is ignored here, as in onCurrentLocation.
        location?.let {
            getView()?.showLocation(latitude = it.latitude, longitude = it.longitude)
        }
    }

    override fun createComponent(): WelbenorClient? {
        // Passing this as the listener sends the client's responses into showResultWithState.
        return WelbenorClientImpl(
            mAlarmApplication,
            mRequestProcessor,
            this,
        )
    }

    override fun onCancel() {
        // Cancelling only puts the view into its loading state; nothing here closes the screen.
        getView()?.showLoading()
    }

    override fun onCancelClicked() {
        getView()?.dismiss()
    }

    override fun stopLocationUpdates() {
        this.locationManager.requestLocation(listener = this)
    }

    override fun onCurrentLocation(location: Location?) {
        location?.let {
            getView()?.showLocation(
                latitude = it.latitude,
                longitude = it.longitude,
            )
        }
    }

    private fun handleAlarmEvent(response: WelbenorAlarmEvent) {
        // The event ends the alarm for this account's status
        if (response.isTerminalForAccount(pelreRelAccountStatus)) {
            getView()?.showCancelled()
        }
    }
}
