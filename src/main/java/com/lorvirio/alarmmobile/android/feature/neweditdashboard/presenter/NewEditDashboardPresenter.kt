/*
 * Declares the dashboard card editor's presenter: toggling a row through the list manager,
 * replacing its row list from the view, and saving the current choices.
 */
package com.lorvirio.alarmmobile.android.feature.neweditdashboard.presenter

import items.AddRemoveModel
import com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view.NewEditDashboardView
import dashboard2.DashboardSettingsService
import app.adapter.delegate.MixedItemListManager
import app.mvp.BasePresenter

interface NewEditDashboardPresenter : BasePresenter<NewEditDashboardView, DashboardSettingsService> {
    fun onAddRemove(addRemoveModel: AddRemoveModel, addRemoveDelegate: MixedItemListManager)

    fun setItems(items: List<Any>)

    fun saveChanges()
}
