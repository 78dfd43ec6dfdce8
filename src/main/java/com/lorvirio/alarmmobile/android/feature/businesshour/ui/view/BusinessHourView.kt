/*
 * Contract between the business-hour presenter and its view: the presenter pushes loading state,
 * filter data, history items with a count to display, the view-more link and the list margin
 * through these calls.
 */
package com.lorvirio.alarmmobile.android.feature.businesshour.ui.view

import business.hours.BusinessHourFiltersData
import com.lorvirio.alarmmobile.android.feature.businesshour.presenter.BusinessHourPresenter
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import app.capability.MvpView

interface BusinessHourView : MvpView<BusinessHourPresenter> {
    /**
     * The four methods with empty bodies are optional no-ops; implementers must supply the
     * remaining four.
     */
    fun showLoading() {}
    fun hideLoading() {}
    fun showFilters(businessHourFiltersData: BusinessHourFiltersData) {}
    fun showHistoryItems(historyItems: ArrayList<EventHistoryItem>, numItemsToDisplay: Int) {}
    fun setBusinessHourFiltersData(businessHourFiltersData: BusinessHourFiltersData)
    fun showEventHistoryItems(historyItems: ArrayList<EventHistoryItem>, numItemsToDisplay: Int)
    fun showViewMore()
    fun applyEventListMargin()
}
