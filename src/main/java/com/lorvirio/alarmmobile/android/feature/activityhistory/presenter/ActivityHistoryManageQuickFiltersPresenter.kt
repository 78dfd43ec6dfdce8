/*
 * Declares the presenter contract for a screen that manages quick filters. It ties a view of the
 * quick filters type to a QuickFilterService and adds callbacks for list changes, cancelling and
 * saving.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import app.activityhistory4.QuickFilterService
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryManageQuickFiltersView
import app.mvp.BasePresenter

interface ActivityHistoryManageQuickFiltersPresenter<V: ActivityHistoryManageQuickFiltersView> : BasePresenter<V, QuickFilterService> {
    fun onQuickFiltersLoaded()
    /**
     * The reordered items are typed as Any, so entries are not limited to QuickFilterModel.
     */
    fun onQuickFiltersReordered(items: List<Any>)
    fun onAddQuickFilter()
    fun onQuickFilterEdited(model: QuickFilterModel)
    fun onQuickFilterDeleted(quickFilter: QuickFilterModel)
    fun onCancelRequested()
    fun onSaveRequested()
}
