/*
 * Declares the presenter contract for the check-in request list: a base presenter over the list
 * view and API that also receives check-in callbacks and exposes list state.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import checkin.CheckInCallback
import app.checkin.CheckInRequestListItem
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInRequestsListView
import app.core.NotificationAction
import app.mvp.BasePresenter
import app.prilano.PelreRelApi
import state.StateProvider

interface CheckInRequestsListPresenter : BasePresenter<CheckInRequestsListView,PelreRelApi>, CheckInCallback,
    StateProvider<CheckInRequestsListState> {

    fun onCreateClicked()

    fun onCheckInClicked(checkIn: CheckInRequestListItem)

    fun onOperation(operation: NotificationAction)

    fun resetCheckInState()
}
