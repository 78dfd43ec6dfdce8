/*
 * Declares what the activity history timeline presenter offers its view. The view reports
 * scrolling, paging, date picking, item clicks, checked-item changes and quick filter bar actions.
 * The presenter also exposes AI search state, takes search callbacks and serves as the activity
 * filter cache.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import app.aisearch.data.ActivityFilterCache
import app.eventhistory.model.EventHistoryItem2
import app.eventhistory.model.EventHistoryItemPresentable
import app.image.ImageUrl
import activityhistory2.TimelineEventViewParams
import aisearch.presenter.AiSearchPresenterState
import aisearch.presenter.SearchViewCallbacks
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryTimelineView
import state.StateProvider
import java.util.Date
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

interface ActivityHistoryTimelinePresenter :
    BaseActivityHistoryTimelinePresenter<ActivityHistoryTimelinePresenter, ActivityHistoryTimelineView>,
    StateProvider<AiSearchPresenterState>,
    SearchViewCallbacks,
    ActivityFilterCache {

    fun scrollToTime(intentTimestamp: Long)
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    fun reload()
    fun clearEvents()
    /**
     * Paging and reloading are kept apart: loadNextPage extends the timeline, while reload and
     * onRefresh start it over.
     */
    fun loadNextPage()
    fun onRefresh()
    fun playVideoForDevice(videoDeviceId: Int)
    /**
     * The dy reported here is the scroll input that onScrollSettled later turns into showing or
     * hiding the bar.
     */
    fun onScrolled(dy: Int)
    fun onPageResumed()
    /**
     * Tapping an event passes along its thumbnail URL, which may be null when there is no image.
     */
    fun onEventItemClicked(eventHistoryItem: EventHistoryItemPresentable, thumbnailUrl: ImageUrl?)
    fun openEventDetails(
        eventItem: EventHistoryItem2?,
        thumbnailUrl: ImageUrl?,
        viewParams: TimelineEventViewParams
    )
    fun onTimelineReady()
    fun toggleCalendar()
    fun onDateSelected(selectedDate: Date)
    fun showDatePicker()
    /**
     * shouldExpandItem decides whether the entry at that time is also expanded after the scroll.
     */
    fun scrollToTimeAndExpand(timeMillis: Long, shouldExpandItem: Boolean)
    fun onListPositionChanged(totalItemCount: Int, firstItemPosition: Int, lastItemPosition: Int)
    fun onScreenClosed()
    /**
     * Passes the ids that are checked now, and clearSelection empties that selection.
     */
    fun onCheckedIdsChanged(checkedIds: List<Int>)
    fun clearSelection()

    /** The timeline stopped scrolling: the quick filters bar follows the last scroll's direction. */
    fun onScrollSettled()
    /**
     * These two report the bar's actual visibility after onScrollSettled has moved it.
     */
    fun onQuickFilterBarShown()
    fun onQuickFilterBarHidden()

    /** The quick filters bar's buttons: create, manage, clear all. */
    fun onCreateQuickFilterClicked()
    fun onManageQuickFiltersClicked()
    fun onClearAllFilters()

    /** The AI search banner was tapped: the search opens. */
    fun onBannerActionClicked()

    /**
     * Opens the timeline action sheet for one event and its thumbnail.
     */
    fun showActionSheet(eventItem: EventHistoryItem, thumbnailUrl: ImageUrl?)
}
