/*
 * Contract between a dashboard card and CardNoiseMonitorsPresenter: the presenter pushes monitor
 * items, asks for redraws, forwards extra data and requests a device's details.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.view

import android.os.Bundle
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.talsaro.presenter.card.CardNoiseMonitorsPresenter
import app.dashboard.card.DashboardHostListener
import app.talsaro.TalsaRoItemPresentable

interface NoiseMonitorsCardView :
    MvpView<CardNoiseMonitorsPresenter>,
    DashboardHostListener {
    fun setMonitors(monitors: List<TalsaRoItemPresentable>)

    fun refreshView()

    fun onExtraData(extraData: Bundle)

    fun openDeviceDetails(deviceId: Int)
}
