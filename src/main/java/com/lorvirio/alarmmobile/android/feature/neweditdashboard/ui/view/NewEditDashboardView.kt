/*
 * Declares the screen operations available on an MvpView bound to NewEditDashboardPresenter. They
 * cover list and adapter setup, save-menu state, item updates, refresh, dialog and drawer
 * handling, loading and progress indicators, and closing.
 */
package com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view

import com.lorvirio.alarmmobile.android.feature.neweditdashboard.presenter.NewEditDashboardPresenter
import app.capability.MvpView

interface NewEditDashboardView : MvpView<NewEditDashboardPresenter> {

    fun setupRecyclerView()

    fun setupAdapters()

    fun markMenuRefresh()

    fun unmarkMenuRefresh()

    fun stopRefreshing()

    fun dismissDialogs()

    fun updateDrawerState()

    fun updateItems(combinedList: List<Any>)

    fun showLoading()

    fun hideLoading()

    fun setProgressVisible(visible: Boolean)

    fun closeScreen()
}
