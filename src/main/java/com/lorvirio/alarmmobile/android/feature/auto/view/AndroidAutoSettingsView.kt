package com.lorvirio.alarmmobile.android.feature.auto.view

import com.lorvirio.alarmmobile.android.feature.auto.presenter.AndroidAutoSettingsPresenter
import mvpview.ViewContextProvider

interface AndroidAutoSettingsView : ViewContextProvider<AndroidAutoSettingsPresenter> {
    fun setupAdapters()
    fun setupRecyclerView()
    fun showItems(items: List<Any>)
}
