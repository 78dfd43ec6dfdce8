/*
 * Holds the list of water issues shown in a recyclable dialog. showIssues stores the list and
 * pushes a copy to the attached view. loadItems, the base dialog presenter's override, returns a
 * fresh copy of the stored list. createComponent supplies a NoOpCommandHandler.
 */
package com.lorvirio.alarmmobile.android.feature.water.presenter

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.BaseRecyclableItemsDialogPresenterImpl
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterIssuePresentable

import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2

class WaterIssuesPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
) : BaseRecyclableItemsDialogPresenterImpl<BaseRecyclableItemsDialogView<WaterIssuesPresenter, WaterIssuePresentable>, LoginCommandHandler, WaterIssuePresentable>(
    application,
    msaManager,
    requestProcessor,
), WaterIssuesPresenter {

    /**
     * Wraps issues in a new ArrayList, so changes made by the caller don't reach the stored list.
     * Before any showIssues call, this returns an empty list.
     */
    override fun loadItems() = ArrayList<WaterIssuePresentable>(issues)

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * Starts empty, and only showIssues writes it.
     */
    var issues: List<WaterIssuePresentable> = emptyList()
        private set

    override fun showIssues(value: List<WaterIssuePresentable>) {
        issues = value
        // Reads view once into a local, so the null check and the call use the same reference.
        val view = view
        // With no view attached the list is still stored, so a later loadItems can return it.
        view?.showItems(ArrayList(value))
    }
}
