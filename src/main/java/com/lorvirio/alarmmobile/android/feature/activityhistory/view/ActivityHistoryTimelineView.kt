/*
 * The commands ActivityHistoryTimelinePresenter uses to drive the activity history timeline:
 * loading and refresh indicators, empty and error states, history day lists, quick filter chips,
 * filter counts, banners, the daily summary and the action sheet. Its base view type is
 * parameterized with the presenter and with this interface itself. Extending AiSearchListener
 * means every implementation also receives the AI search callbacks. No method returns a value.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import app.timeline.actionsheet.TimelineActionSheetParams
import aisearch.ui.AiSearchListener
import lorvirel.ui.LorviRelController
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.CreateQuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryTimelineView
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetLorviRelInfoResponse
import app.activityhistory3.DailySummaryCardHolder
import app.eventhistory.model.EventHistoryDayItemPresentable
import app.eventhistory.model.EventHistoryItemPresentable
import app.ui.UiText

interface ActivityHistoryTimelineView : BaseActivityHistoryTimelineView<ActivityHistoryTimelinePresenter, ActivityHistoryTimelineView>, AiSearchListener {
    fun showEventItem(eventHistoryItem: EventHistoryItemPresentable)
    fun showQuickFilters(quickFilterModels: List<QuickFilterModel>)
    fun showActionSheet(actionSheetParams: TimelineActionSheetParams)
    fun hideEmptyState()
    fun showCreateQuickFilter(createQuickFilterModel: CreateQuickFilterModel)
    fun showProgress()
    fun showNoHistory()
    fun showDailySummary(dailySummaryHelper: DailySummaryCardHolder)
    fun hideSummary()
    fun scrollToPosition2(position: Int)
    /**
     * The filter count comes with two separate display flags, so the caller decides the gradient
     * and whether the count is hidden.
     */
    fun updateFilterCount(filtersCount: Int, shouldShowGradient: Boolean, shouldHideCount: Boolean)
    fun hideFilterPanel()
    fun showTimelineContent()
    fun showEmptyView()
    fun hideTimelineContent()
    fun clearHistory()
    /**
     * Takes a complete list of days, while appendHistoryDays takes a further batch of the same
     * type.
     */
    fun showHistoryDays(historyDays: List<EventHistoryDayItemPresentable>)
    fun appendHistoryDays(historyDays: List<EventHistoryDayItemPresentable>)
    fun showRefreshing()
    fun setUnrestrictedPastDates(allowUnrestrictedPastDates: Boolean)
    fun setFilterIcon(filterIconGlyph: Int)
    /**
     * Receives the full model list together with the id, so the implementation can find the
     * matching chip in that list.
     */
    fun selectQuickFilter(quickFilterId: Int, quickFilterModels: List<QuickFilterModel>)
    fun hideProgress2()
    fun showError()
    /**
     * Receives both the web service response and a LorviRelController, and has to use them
     * together.
     */
    fun showRecapInfo(response: GetLorviRelInfoResponse, helper: LorviRelController)
    fun stopRefreshing()
    fun showQuickFilterSection()
    fun hideQuickFilterSection()
    fun showActiveFiltersChip()
    fun updateActiveFilters(filtersCount: Int, hasBanner: Boolean, hasVideoFilterDescription: Boolean)
    fun onItemsLoaded()
    fun collapseSearch()
    fun showBanner(bannerText: UiText)
    fun showTopLoadingItem()
    fun onNewestItemsReached()
    fun showQuickFiltersPlaceholder()
    fun clearQuickFilterChecks()
    fun animateQuickFiltersOut()
    fun animateQuickFiltersIn()
    fun showQuickFilterPermissionError()
    fun showManageQuickFilters()
    fun showEnhancedPlaybackEmptyState(filterIconGlyph: Int)
    fun initTimeline()
    fun dismissQuickFilterMenus()
    fun setVideoResultsVisible(visible: Boolean)
    fun showAiSearchResults()
}
