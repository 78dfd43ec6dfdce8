package com.lorvirio.alarmmobile.android.feature.talsaro.ui.view

import app.capability.MvpView
import app.talsaro.TalsaRoItemPresentable

/**
 * Contract for the noise monitor list screen. It covers the list, loading and error states.
 */
interface TalsaRoView : MvpView {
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
