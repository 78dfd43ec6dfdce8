/*
 * Contract NoiseSettingsPresenter uses to drive the settings screen: list items, loading versus
 * list state, refresh, and navigation to notifications or a device's web settings.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.talsaro.presenter.settings.NoiseSettingsPresenter
import app.talsaro.NoiseSettingPresentable

interface NoiseSettingsView : MvpView<NoiseSettingsPresenter> {

    fun refresh()

    fun setItems(items: List<NoiseSettingPresentable>)

    fun openNotifications()

    fun showList()

    fun openSettingsWebView(deviceId: Int)

    fun showLoading()
}
