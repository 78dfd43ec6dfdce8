/*
 * Loads all check-ins on start and shows them in the list view, with a separate path when the
 * screen was opened from a notification. List state lives in a StateHolder and is exposed as a
 * StateFlow. Create, edit and delete operations replace only the state's inline alert, and create
 * and edit attach the scheduled date read from the cached single check-in response. Click and
 * callback methods forward straight to the view.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import app.core2.AlarmAppContract
import app.checkin.CheckInRequestListItem
import app.checkin.InlineAlert
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInRequestsListView
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelCheckInResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core.DateFormatter
import app.core.NotificationAction
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import landalor.LandaLorMapper
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.prilano.PelreRelApi
import app.prilano.PelreRelApiImpl
import app.ambient.data2.SessionManager2
import state.StateHolder
import state.StateProvider
import pelrerel.PelreRelStatusHelper
import java.util.Date

class CheckInRequestsListPresenterImpl(
    val application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val stateDelegate: StateHolder<CheckInRequestsListState> = StateHolder(CheckInRequestsListState(InlineAlert.NoInlineAlert)),
    val alarmHelper: PelreRelStatusHelper = PelreRelStatusHelper(),
    val checkInId: Int? = null,
    val checkInOp: NotificationAction = NotificationAction.NONE
) : CheckInRequestsListPresenter,
    AlarmPresenterImpl<CheckInRequestsListView,PelreRelApi>(
        application,
        msaManager,
        requestProcessor
    ), StateProvider<CheckInRequestsListState> {

    override val state: StateFlow<CheckInRequestsListState>
        get() = stateDelegate.state

    override fun onStart() {
        loadCheckInRequests()
    }

    override fun onCreateClicked() {
        view?.showListProgress()
    }

    override fun onCheckInClicked(checkIn: CheckInRequestListItem) {
        view?.openCheckInDetails(checkIn)
    }

    override fun cancelCheckIn(checkInId: Int) {
        view?.deleteCheckIn(checkInId)
    }

    /**
     * Passes the transform to the StateHolder; the block receives the current state and returns
     * the state that replaces it.
     */
    fun updateState(block: (CheckInRequestsListState) -> CheckInRequestsListState) {
        stateDelegate.update(block)
    }

    override fun createComponent(): PelreRelApi {
        return PelreRelApiImpl(mAlarmApplication,mRequestProcessor,this)
    }

    override fun resetCheckInState() {
        // Sets the alert back to NoInlineAlert.
        updateState { it.withAlert(InlineAlert.NoInlineAlert) }
    }

    override fun notifyCheckIn(checkInId:Int) {
        view?.cancelCheckIn(checkInId)
    }

    override fun onOperation(operation: NotificationAction) {
        // NONE, VIEW_FROM_NOTIFICATION and any other action fall into the else branch and leave
        // the state unchanged.
        when(operation) {
            NotificationAction.CREATE -> {
               onCreateCheckIn()
            }
            NotificationAction.EDIT -> {
               onEditCheckIn()
            }
            NotificationAction.DELETE -> {
                onDeleteCheckIn()
            }
            else -> {
                // no-op
            }
        }
    }

    private fun onDeleteCheckIn() {
        updateState { it.withDeleteOperation() }
    }

    private fun onCreateCheckIn() {
        // When no date can be read, no alert is set at all.
        getCheckInDate()?.let {
            updateState { state -> state.withSelectedDate(it) }
        }
    }

    private fun getCheckInDate():Date? {
        // Reads the cached single check-in response instead of fetching one; the result is null
        // when nothing is cached, when the check-in is absent, or when its scheduledDateTime is
        // null.
        val response = mAlarmApplication.getCachedResponse(GetPelreRelCheckInResponse::class.java)
        if (response != null) {
            response.checkin?.let {
                return it.scheduledDateTime?.let { it1 -> with(DateFormatter) { it1.parseXmlDate() } }
            }
        }
        return null
    }

    private fun onEditCheckIn() {
       getCheckInDate()?.let {
           updateState { currentState -> currentState.withEditDate(it) }
       }
    }

    private fun loadCheckInRequests() {

        // A missing model or a null response ends the coroutine without touching the view.
        presenterScope.launch {
            val response = model?.getAllCheckIns()
            response ?: return@launch
            // On the notification path the screen finishes if the account check passes. Otherwise
            // the list is shown only when the notified checkInId is among the loaded check-ins,
            // and if it is not, the view navigates home and shows an empty list.
            if (checkInOp == NotificationAction.VIEW_FROM_NOTIFICATION){
                if (alarmHelper.isAccountEnabled(application)) {
                    view?.finishScreen()
                } else {
                    // any returns false on an empty list, so with no check-ins loaded the
                    // navigate-home branch runs.
                    val found = response.checkins.any {
                        it.checkInId == checkInId
                    }
                    if (found) {
                        view?.showCheckIns(with(LandaLorMapper) { response.checkins.toDisplayItems() })
                    } else {
                        view?.navigateToHome(true)
                        view?.showEmptyList()
                    }
                }
            } else {
                // Outside the notification path, every loaded check-in is mapped to a display item
                // and shown.
                view?.showCheckIns(with(LandaLorMapper) { response.checkins.toDisplayItems() })
            }
        }
    }

    /**
     * Each of these helpers maps an operation to its alert type: the Added and Updated alerts
     * carry the date, and the Deleted alert carries none.
     */
    private fun CheckInRequestsListState.withSelectedDate(date: Date): CheckInRequestsListState {
        return withAlert(InlineAlert.AddedInlineAlert(date))
    }

    private fun CheckInRequestsListState.withDeleteOperation(): CheckInRequestsListState {
        return withAlert(InlineAlert.DeletedInlineAlert)
    }

    private fun CheckInRequestsListState.withEditDate(date: Date): CheckInRequestsListState {
        return withAlert(InlineAlert.UpdatedInlineAlert(date))
    }
}
