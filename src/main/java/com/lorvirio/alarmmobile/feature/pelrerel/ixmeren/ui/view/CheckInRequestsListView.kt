/*
 * Lists what a check-in request list screen exposes to CheckInRequestsListPresenter: list
 * progress, the items or an empty state, opening one request, cancel or delete by id, and leaving
 * to home or finishing.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view

import app.capability.MvpView
import app.checkin.CheckInListItem
import app.checkin.CheckInRequestListItem
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInRequestsListPresenter

/**
 * Interface for view that displays the lists of check in requests
 */
interface CheckInRequestsListView : MvpView<CheckInRequestsListPresenter> {

    fun showListProgress()

    fun showCheckIns(checkInList: List<CheckInListItem>)

    fun openCheckInDetails(checkIn: CheckInRequestListItem)

    fun navigateToHome(backStackCleared: Boolean)

    fun cancelCheckIn(checkInId: Int)

    fun deleteCheckIn(checkInId: Int)

    fun showEmptyList()

    fun finishScreen()
}
