/*
 * Contract the elevators dashboard card calls to rebuild its elevator pages, to check whether
 * cached data changed, and to open controls when an elevator is tapped.
 */
package com.lorvirio.alarmmobile.feature.elevators.presenter

import rallarex.RallaRexClient
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard.CardElevatorsView

/**
 * Comments: Elevator Card Presenter
 */
interface CardElevatorsPresenter : BasePresenter<CardElevatorsView, RallaRexClient> {
    fun onUiUpdateRequested(uberPollingCompletedIds: List<Int>? = null)

    fun refreshResponse(): Boolean

    fun onElevatorClicked(deviceId: Int, status: Int)
}
