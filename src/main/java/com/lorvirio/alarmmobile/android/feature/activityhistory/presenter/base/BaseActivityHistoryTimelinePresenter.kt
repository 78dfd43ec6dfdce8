/*
 * Contract for a timeline presenter paired with a view of type V. Recursive generics let presenter
 * and view refer to each other's concrete types. It covers paging (onLoadMore, setLoadComplete,
 * onLoadStatusChanged), adapter setup, resets, emptiness checks and the expanded state of items.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base

import android.content.Intent
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryTimelineView
import eu.davidea.flexibleadapter.FlexibleAdapter
import activityhistory2.FilterSelection
import eu.davidea.flexibleadapter.items.IFlexible
import activityhistory.timeline.TimelineLoadingItem
import app.mvp.BasePresenter
import app.activityhistory4.CameraSelectionCallbacks

interface BaseActivityHistoryTimelinePresenter<
    P : BaseActivityHistoryTimelinePresenter<P, V>,
    V : BaseActivityHistoryTimelineView<P, V>,
    > : BasePresenter<V, CameraSelectionCallbacks> {
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun onScrolled(isFirstItemCompletelyVisible: Boolean, scrollPosition: Int)
    /**
     * latestItemPosition may be null; loadingDirection defaults to FilterSelection.AllSelected.
     */
    fun onLoadMore(
        latestItemPosition: Int?,
        loadingDirection: FilterSelection = FilterSelection.AllSelected
    )

    fun reloadTimeline()
    /** Whether the timeline's multi-event items are expanded (reloadTimeline flips it). */
    fun areItemsExpanded(): Boolean
    fun setLoadComplete(loadComplete: Boolean)
    fun resetTimeline(clearContents: Boolean, invalidateActivityFlags: Boolean)
    /**
     * The caller builds the adapter and endless-scroll listener and passes them in, along with
     * whether the default filter is active.
     */
    fun setupAdapter(
        timelineAdapter: FlexibleAdapter<IFlexible<*>>,
        endlessScrollListener: FlexibleAdapter.EndlessScrollListener,
        isDefaultFilter: Boolean,
    )

    fun onLoadStatusChanged(status: TimelineLoadingItem.LoadingStatus)
    fun isTimelineEmpty(): Boolean
    fun loadInitialData()
}
