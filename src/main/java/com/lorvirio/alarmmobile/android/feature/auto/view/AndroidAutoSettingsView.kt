/*
 * View contract for the Android Auto settings screen, called in order: setupAdapters,
 * setupRecyclerView, then showItems.
 */
package com.lorvirio.alarmmobile.android.feature.auto.view

import com.lorvirio.alarmmobile.android.feature.auto.presenter.AndroidAutoSettingsPresenter
import app.capability.MvpView

interface AndroidAutoSettingsView : MvpView<AndroidAutoSettingsPresenter> {
    fun setupAdapters()
    fun setupRecyclerView()
    fun showItems(items: List<Any>)
}
