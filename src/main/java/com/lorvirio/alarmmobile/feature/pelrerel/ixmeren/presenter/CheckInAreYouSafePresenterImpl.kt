/*
 * Drives the are-you-safe check-in screen. On start it shows the check-in's times and snooze
 * length, calls startLocationUpdates, and fetches the profile when none is cached. Both location
 * callbacks store the latest coordinates in two fields, which the send-help action reads when it
 * builds the alarm request. A returned alarm response goes to the check-in repository before
 * progress is shown. Dismiss and snooze are handed to the view with the check-in id, and a 409 on
 * the alarm-creation request becomes a generic error.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import app.alarm.model.PelreRelCreateAlarmModel
import app.welbenor.locations.CreateWelbenorAlarmRequest as CreateSafetyButtonAlarmRequest
import android.location.Location
import pelrerel.PelreRelStatusHelper as CheckInRepository
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInAreYouSafeView
import com.lorvirio.alarmmobile.model.pelrerel.businessobject.OngoingCheckInModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.location.settings.LocationAvailabilityChecker as NotesHelper
import app.http.HttpException2
import kotlinx.coroutines.launch
import safety.location.LocationUpdatesClient as CurrentLocationHelper2
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerDelegate
import app.security.WebRequest
import app.torvavio.RequestClient as RequestProcessor
import app.mivetix.PelreRelModule
import app.prilano.PelreRelApi
import app.prilano.PelreRelApiImpl
import app.ambient.data2.SessionManager2
import app.core.DateFormatter
import app.core.NotificationAction

/**
 * Every collaborator except the application has a default, so callers can pass only the
 * application; checkIn defaults to an empty model and is public.
 */
class CheckInAreYouSafePresenterImpl(
    private val application: AlarmAppContract,
    msaManager: MsaManager = MsaManagerDelegate(),
    requestProcessor: RequestProcessor = SessionManager2(),
    injectorUtils: PelreRelModule = PelreRelModule(),
    val checkIn: OngoingCheckInModel = OngoingCheckInModel()
) :
    AlarmPresenterImpl<CheckInAreYouSafeView, PelreRelApi>(
        application,
        msaManager,
        requestProcessor
    ),
    CurrentLocationHelper2.LocationListener2, CheckInAreYouSafePresenter {

    /**
     * The repository, the availability checker and the location client all come from the injected
     * module, with the last one built from the application.
     */
    private val repository: CheckInRepository = injectorUtils.provideCheckInRepository()
    private val notesHelper: NotesHelper = injectorUtils.provideNotesRepository()
    private val statusHelper: CurrentLocationHelper2 = injectorUtils.provideStatusRepository(application)

    // Out-of-range coordinates until a location has been received
    private var longitude: Double = 200.toDouble()
    private var latitude: Double = 100.toDouble()

    // The check-in's own snooze duration, else the profile's, else 10
    private val snoozeInterval: Int
        get() {
            // Only a positive value counts, so zero or a negative duration falls through. For
            // example, 0 with a cached profile giving 15 returns 15; 0 with no cached profile
            // returns 10.
            if (checkIn.snoozeDuration > 0) {
                return checkIn.snoozeDuration
            }

            val profileResponse = mAlarmApplication.getResponse(GetPelreRelProfileResponse::class.java)
            return profileResponse?.firstProfile?.checkInSnoozeDuration ?: 10
        }

    override fun onStart() {
        // Show the details
        view?.showCheckInDetails(
            scheduledTime = with(DateFormatter) { checkIn.scheduledTime.parseXmlDate().formatTime12h() },
            responseByTime = with(DateFormatter) { checkIn.respondByTime.parseXmlDate().formatTime12h() },
            snoozeMin = snoozeInterval
        )

        // The snooze value shown above is read before the profile fetch below, so on a first start
        // without a cached profile it is the check-in's own value or 10.
        startLocationUpdates()

        // Load the profile if it is not cached yet
        if (mAlarmApplication.getResponse(GetPelreRelProfileResponse::class.java) == null) {
            // The fetch runs in the presenter's coroutine scope and its result is not used here;
            // the model is null-checked, so nothing happens without one.
            presenterScope.launch {
                model?.getProfile()
            }
        }
    }

    override fun onDismissClicked() {
        // The presenter performs no request itself; the view carries out the action for this
        // check-in id.
        view?.performCheckInOperation(NotificationAction.DISMISS, checkIn.id)
    }

    override fun onSnoozeClicked() {
        view?.performCheckInOperation(NotificationAction.SNOOZE, checkIn.id)
    }

    override fun <T : WebRequest<*>> onRequestError(
        request: T,
        httpException: HttpException2?
    ) {
        // Only a 409 on the alarm-creation request reaches the user; any other code, a null
        // exception or any other request type is dropped without action.
        if (request is CreateSafetyButtonAlarmRequest) {
            if (httpException?.errorCode == 409) {
                view?.showGenericError()
            }
        }
    }

    override fun checkLocationPermission() {
        if (notesHelper.isPlayServicesAvailable(mAlarmApplication.context))
            view?.showRetryButton()
        else
            view?.hideProgress()
    }

    override fun onSendHelpClicked() {
        presenterScope.launch {
            // Coordinates are read when the coroutine runs, so if no location has arrived yet the
            // request carries the out-of-range defaults of 100 and 200.
            val requestModel = PelreRelCreateAlarmModel(
                latitude = latitude,
                longitude = longitude,
                checkInId = checkIn.id
            )

            val alarmResponse = model?.createAlarm(requestModel)
            // A missing model or a null response skips both the repository update and the progress
            // indicator.
            if (alarmResponse != null) {
                // The response is applied to the repository before the view changes, so stored
                // state is updated first.
                repository.applyAlarmResponse(mAlarmApplication, alarmResponse)
                view?.showProgress()
            }
        }
    }

    /**
     * Both the one-shot and the continuous location callbacks share the same update path.
     */
    override fun onCurrentLocation(location: Location?) {
        updateLocationModel(location)
    }

    /**
     * The API component gets the application, the request processor and this presenter.
     */
    override fun createComponent(): PelreRelApi = PelreRelApiImpl(mAlarmApplication, mRequestProcessor, this)

    override fun onLocationUpdate(location: Location?) {
        updateLocationModel(location)
    }
    private fun updateLocationModel(location: Location?) {
        // A null location keeps the previous coordinates, or the defaults if none came yet.
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
    }

    override fun startLocationUpdates() {
        if (notesHelper.isLocationAvailable(mAlarmApplication.context)) {
            view?.navigateBack()
            statusHelper.requestLocation(this)
        } else {
            view?.showSuccess()
        }
    }
}
