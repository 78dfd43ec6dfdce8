package com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard

import app.dashboard.card.DashboardHostListener
import app.capability.MvpView
import com.lorvirio.alarmmobile.feature.elevators.presenter.CardElevatorsPresenter
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import app.elevators.presentable.ElevatorItemPresentable

interface CardElevatorsView : MvpView<CardElevatorsPresenter>, DashboardHostListener {
    /**
     * Used when all elevators fit on one item, in place of the pager.
     */
    fun showSingleElevator(elevator: ElevatorItemPresentable)

    /**
     * @param elevatorPages elevators grouped into pages
     * @param uberPollingCompletedIds ids of the elevators whose items need to be updated
     */
    fun showPollingPages(elevatorPages: List<List<ElevatorItemPresentable>>, uberPollingCompletedIds: List<Int>)

    fun showElevatorPages(elevatorPages: List<List<ElevatorItemPresentable>>)

    /**
     * currentItemIndex indexes into items, which are raw elevators rather than presentables.
     */
    fun showElevatorActionSheet(currentItemIndex:Int, items: List<ElevatorItem>)
}
