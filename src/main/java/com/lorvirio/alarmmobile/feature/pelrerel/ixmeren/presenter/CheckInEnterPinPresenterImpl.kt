package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import app.welbenor.locations.UpdateCheckInStatusRequest
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInEnterPinView
import com.lorvirio.alarmmobile.model.pelrerel.webservice.request.PelreRelCheckInRequestModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetAllPelreRelCheckInResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.http.HttpException2
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core.NotificationAction
import app.torvavio.RequestClient
import app.prilano.PelreRelApi
import app.prilano.PelreRelApiImpl
import app.ambient.data2.SessionManager2
import app.security.WebRequest
import pelrerel.state.PelreRelEvent
import pelrerel.state.PelreRelWidgetUpdater

/**
 * MVP presenter for the Enter PIN screen.
 *
 * Checks the entered PIN against the cached profile PIN and, on a match,
 * performs one of the post-validation operations selected by [operation]:
 *
 * - [NotificationAction.EDIT]: the caller already has the full updated request
 *   in [editedCheckIn]; the presenter sets the PIN on that snapshot and submits
 *   it to the backend. On success, hands off to
 *   [CheckInEnterPinView.submitOperation].
 *
 * - [NotificationAction.DELETE]: validates the PIN with the backend, and on
 *   success checks the cached check-in list. If every cached check-in has this
 *   id, calls [CheckInEnterPinView.showOperationFailed]; otherwise hands off to
 *   [CheckInEnterPinView.submitOperation].
 *
 * - [NotificationAction.SNOOZE] (status 3) and [NotificationAction.DISMISS]
 *   (status 4): each makes a single status-update call and on success calls
 *   [CheckInEnterPinView.showOperationFailed] and broadcasts
 *   [PelreRelEvent.SAFETY_BUTTON_RESET].
 *
 * @param application AlarmAppContract for context access.
 * @param msaManager (optional) MSA manager delegate.
 * @param requestProcessor (optional) Webservice request processor.
 * @param widgetUpdateIntentDelegate (optional) Broadcasts widget refresh events.
 * @param operation Which of the post-validation operations to perform.
 * @param checkInId The selected check-in being operated on.
 * @param editedCheckIn The full updated request, used when [operation] is EDIT.
 */
class CheckInEnterPinPresenterImpl(
    val application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val widgetUpdateIntentDelegate: PelreRelWidgetUpdater = PelreRelWidgetUpdater(),
    private val operation: NotificationAction = NotificationAction.NONE,
    private val checkInId: Int,
    private val editedCheckIn: PelreRelCheckInRequestModel? = null
) : AlarmPresenterImpl<CheckInEnterPinView, PelreRelApi>(
    application, msaManager, requestProcessor
),
    CheckInEnterPinPresenter {

    /**
     * Read from the cached profile on every access, so a refreshed profile applies to the next
     * submission without rebuilding the presenter.
     */
    private val profilePin: String
        get() = mAlarmApplication.getCachedResponse(GetPelreRelProfileResponse::class.java)?.firstProfile?.pin ?: ""

    /**
     * Single dispatch point for the post-validation operations.
     *
     * Each operation launches a coroutine, looks up the component, calls it
     * and branches on the result.
     */
    private fun performOperationOnCheckIn(checkInId: Int, pin: String) {
        when (operation) {
            NotificationAction.EDIT -> {
                // With no edited snapshot, EDIT does nothing: no request is sent and the view is
                // not called.
                val request = editedCheckIn ?: return
                // The PIN replaces whatever pin was carried on the request snapshot.
                request.pin = pin
                presenterScope.launch {
                    val comp = model ?: return@launch
                    val response = comp.updateCheckIn(request)
                    if (response != null) {
                        view?.submitOperation(checkInId, NotificationAction.EDIT)
                    }
                }
            }

            NotificationAction.DELETE -> {
                presenterScope.launch {
                    val comp = model ?: return@launch
                    // Server-side PIN validation.
                    val isValid = comp.validatePin(checkInId, pin) ?: return@launch

                    // Check the cached list to see whether this delete would
                    // leave the user with no other check-ins.
                    val listResponse = mAlarmApplication.getCachedResponse(GetAllPelreRelCheckInResponse::class.java)
                    val activeCheckIns = listResponse?.checkins
                    // all() is true on an empty list, so an empty cached list also takes the
                    // failure branch. Ids [7, 7] with checkInId 7 give true; [7, 9] give false.
                    // With no cached list, the delete is submitted.
                    val allWillBeDeleted = activeCheckIns != null && activeCheckIns.all { it.checkInId == checkInId }

                    if (allWillBeDeleted) {
                        view?.showOperationFailed(NotificationAction.DELETE)
                    } else {
                        view?.submitOperation(checkInId, NotificationAction.DELETE)
                    }
                }
            }

            NotificationAction.DISMISS, NotificationAction.SNOOZE -> {
                presenterScope.launch {
                    // SNOOZE sends status 3; DISMISS sends status 4.
                    val statusId = if (operation == NotificationAction.SNOOZE) 3 else 4
                    val comp = model ?: return@launch
                    val response = comp.updateCheckInStatus(checkInId, statusId, pin)
                    if (response != null) {
                        view?.showOperationFailed(operation)
                        widgetUpdateIntentDelegate.broadcastEvent(
                            application.context,
                            PelreRelEvent.SAFETY_BUTTON_RESET
                        )
                    }
                }
            }

            else -> { }
        }
    }

    /**
     * This presenter is passed to the component it builds.
     */
    override fun createComponent(): PelreRelApi =
        PelreRelApiImpl(mAlarmApplication, mRequestProcessor, this)

    override fun <T : WebRequest<*>> onRequestError(
        request: T,
        e: HttpException2?
    ) {
        // A 409 conflict on this request closes the screen.
        if (request is UpdateCheckInStatusRequest && e?.errorCode == 409) {
            // With no attached view, the 409 path returns without falling through to the generic
            // error.
            val childContainerCallback = view ?: return
            childContainerCallback.finishScreen()
            return
        }
        view?.showGenericError()
    }

    override fun submitPin(pin: String) {
        // Only a 4-character entry is compared. Longer or shorter non-empty entries are cleared
        // without a comparison or a retry.
        when (pin.length) {
            4 -> {
                // On match, perform the operation; on mismatch, surface the
                // inline error. Either branch then schedules the view's retry.
                if (pin == profilePin) {
                    // The PIN equals profilePin here, so either value could be sent.
                    performOperationOnCheckIn(checkInId, profilePin)
                } else {
                    view?.showPinIncorrect()
                }
                view?.scheduleRetry(PIN_RESULT_DELAY_MS)
            }

            // An empty entry neither clears the input nor schedules a retry.
            0 -> { /* ignore empty input */ }

            else -> view?.clearPin()
        }
    }

    override fun onCountdownTick(remainingMs: Long) {
        // Fraction of the countdown elapsed: 7_500 ms remaining gives (10_000 - 7_500) / 10_000 =
        // 0.25, and 0 ms remaining gives 1.0. A remaining time above the duration gives a negative
        // value.
        val fraction = (PROGRESS_TIMER_DURATION_MS - remainingMs)
            .toFloat() / PROGRESS_TIMER_DURATION_MS
        view?.setProgress(fraction)
    }

    override fun onCountdownFinished() {
        // Fill the bar and route to the generic failure path.
        val currentView = view ?: return
        // The bar is forced to full because the last tick may not have reached exactly 1.
        currentView.setProgress(1f)
        currentView.showGenericError()
    }

    companion object {
        // Length of the progress countdown.
        private const val PROGRESS_TIMER_DURATION_MS: Long = 10_000L
        // Delay handed to the view after a PIN submission.
        private const val PIN_RESULT_DELAY_MS: Long = 500L
    }
}
