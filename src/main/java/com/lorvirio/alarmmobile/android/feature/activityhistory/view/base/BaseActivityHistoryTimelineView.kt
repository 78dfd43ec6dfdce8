/*
 * Declares what a timeline presenter may ask of its view: show, update or replace items, control
 * refresh and loading state, and report load-more outcomes. The self-referential P and V
 * parameters tie each presenter type to its matching view type. onEmptyStateShown and
 * scrollToPosition default to doing nothing.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.base

import activityhistory2.FilterSelection
import app.activityhistory3.EventVideoPanelController
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryTimelinePresenter
import eu.davidea.flexibleadapter.items.IFlexible

interface BaseActivityHistoryTimelineView<
    P : BaseActivityHistoryTimelinePresenter<P, V>,
    V : BaseActivityHistoryTimelineView<P, V>,
    > : MvpView<P> {
    fun onEmptyStateShown() {}
    fun setLoadingVisible(loading: Boolean)
    /**
     * refreshAdapter defaults to false, so callers reuse the existing adapter unless they ask for
     * a new one.
     */
    fun showEventItems(items: List<IFlexible<*>>, isDefaultFilter: Boolean, refreshAdapter: Boolean = false)
    /**
     * additionalRequestLoadDirection decides whether items are appended at the end or inserted at
     * the top. shouldRemoveHeader applies only when items go on top.
     */
    fun updateItems(
        newItems: List<IFlexible<*>>,
        isDefaultFilter: Boolean,
        refreshAdapter: Boolean,
        additionalRequestLoadDirection: FilterSelection,
        shouldRemoveHeader: Boolean
    )

    /**
     * Does nothing by default; the timeline fragment overrides it to scroll its list.
     */
    fun scrollToPosition(position: Int) {}
    fun setItems(items: List<IFlexible<*>>)
    fun attachInlineVideo(inlineVideoClipHelper: EventVideoPanelController)
    fun reloadContent()
    fun enableRefresh()
    fun disableRefresh()
    fun onLoadMoreFailed()
    fun showCancelError()
    fun onNavigateUp()
    fun showLoading()
    fun showEmptyMessage(message: String)
    fun hideLoadingItem()
    fun notifyItemChanged(position: Int)
    fun onAdditionalLoad(additionalRequestLoadDirection: FilterSelection)
    fun showToast(textRes: Int)
    fun onRetry2()
}
