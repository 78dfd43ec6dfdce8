/*
 * The commands the manage-quick-filters presenter sends to its screen, implemented by
 * ActivityHistoryManageQuickFiltersFragment. Every method returns Unit, so the presenter only
 * issues commands and never reads state back.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryManageQuickFiltersPresenter
import app.capability.MvpView

interface ActivityHistoryManageQuickFiltersView : MvpView<ActivityHistoryManageQuickFiltersPresenter<ActivityHistoryManageQuickFiltersView>> {
    fun showCreateFilter()
    fun showEditFilter(model: QuickFilterModel)
    fun setReorderMenuVisible(isReorderMenuItemVisible: Boolean)
    fun refreshAdapter()
    fun setSpinnerVisible(show: Boolean)
    /**
     * The list is typed Any because it can mix quick filter rows with other row types, such as the
     * add row.
     */
    fun setQuickFilters(list: List<Any>)
}
