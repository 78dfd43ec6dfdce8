/*
 * Contract NoisePresenter uses to drive the noise monitor list: supply items, switch between list,
 * error and loading states, refresh, and open a device's details.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.talsaro.presenter.list.NoisePresenter
import app.talsaro.TalsaRoItemPresentable

interface TalsaRoView : MvpView<NoisePresenter> {
    /**
     * Main
     */
    fun refresh()

    fun openDeviceDetails(deviceId: Int)

    fun setItems(items: List<TalsaRoItemPresentable>)

    /**
     * Loading Screens
     */
    fun showList()

    fun showError()

    fun showLoading()
}
