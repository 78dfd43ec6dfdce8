/*
 * Drives an activity-history timeline screen: it owns the list of timeline items the view shows,
 * toggles their expanded state, applies cancel and upload results to them, and routes
 * endless-scroll requests to the subclass's loadOlder or loadNewer. Scroll position, the last
 * request time, orientation and night mode are read from private shared preferences in onCreate
 * and written back on every scroll. checkStaleData compares those saved values with the current
 * configuration to decide whether cached poll responses are dropped. onCreate must run before
 * onScrolled, because prefStore stays null until then and scroll state is not persisted.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.format.DateUtils
import app.irrigation.actions.ActionRequestFactory
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import app.activityhistory4.CameraSelectionCallbacks
import app.cancel.CancelCode
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.module.DependencyFactory
import activityhistory.requests.EventHistoryRequestFactory
import timeline.items.MultipleEventsItem
import activityhistory2.ActivityFilterView
import activityhistory2.FilterSelection
import app.events.model.IconIds
import app.resources2.StringResources
import app.prefs3.SharedPreferencesStore
import eu.davidea.flexibleadapter.items.IFlexible as Item
import app.torvavio.RequestClient
import app.ambient.data.SystemGroupStore
import activityhistory.timeline.CancelableEventItem
import activityhistory.timeline.DailySummaryItem
import activityhistory.timeline.TimelineLoadingItem
import activityhistory.timeline.TimelineMultipleEventsItem
import app.activityhistory3.EventVideoPanelController
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryTimelineView
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.lorvirio.alarmmobile.android.feature.commandtimeout.webservice.response.GetCancelCommandResponse
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioUploadResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base for timeline presenters; P and V tie the presenter and view types to each other, and C
 * narrows the model returned by getModel.
 */
abstract class BaseActivityHistoryTimelinePresenterImpl<P, V, C>(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val filtersProvider: ActivityFilterView,
    dependencyProvider: DependencyFactory
) : AlarmPresenterImpl<V, CameraSelectionCallbacks>(application, msaManager, requestProcessor),
    ViewCallbacks.ViewDispatcher,
    BaseActivityHistoryTimelinePresenter<P, V>
        where
        P : BaseActivityHistoryTimelinePresenter<P, V>, V : BaseActivityHistoryTimelineView<P, V>, C : CameraSelectionCallbacks {

    // reloadTimeline and handleCancelResult change entries of this list in place and then hand the
    // same list back to the view.
    var items: MutableList<Item<*>> = mutableListOf()
        private set
    var activityFlags: ActivityFlags? = null
    // This is the footer item given to the adapter in setupAdapter, so onLoadStatusChanged does
    // nothing before setup.
    private var loadingItem: TimelineLoadingItem? = null
    private var firstItemVisible: Boolean = false
    var scrollPosition: Int = 0
        private set
    // checkStaleData captures the orientation and night-mode bits here, and isDataStale treats the
    // cache as fresh when either differs from the current configuration.
    private var orientation: Int = 0
    private var uiMode: Int = 0
    private var prefStore: SharedPreferencesStore? = null
    val eventVideoPanel = EventVideoPanelController()

    // This flag guards setLoadComplete so that only one reset starts while a load is marked in
    // flight.
    protected var loadInFlight = AtomicBoolean(false)
        private set

    // The factory is built on first access, and the !! makes that first access throw a
    // NullPointerException if the factory returns null.
    private val actionRequestFactoryLazy: Lazy<ActionRequestFactory> = lazy {
        dependencyProvider.createOperationCoordinator()!!
    }
    private val requestFactoryLazy: Lazy<EventHistoryRequestFactory> = lazy {
        dependencyProvider.createVideoSource()
    }

    protected val actionRequestFactory: ActionRequestFactory
        get() = actionRequestFactoryLazy.value

    protected val eventRequestFactory: EventHistoryRequestFactory
        get() = requestFactoryLazy.value

    // checkStaleData removes these response classes from the application cache when it finds the
    // data stale.
    protected abstract val pollClasses: List<Class<out ResponseBase>>
    // onCreate loads this value from preferences and each scroll saves it, and isDataStale uses it
    // as the time of the last request.
    protected abstract var lastRequestMillis: Long

    // The safe cast returns null instead of throwing when the model or view has another type.
    @Suppress("UNCHECKED_CAST")
    override fun getModel(): C? {
        return super.getModel() as? C
    }

    @Suppress("UNCHECKED_CAST")
    override fun getView(): V? {
        return super.getView() as? V
    }

    // The footer's callback passes a null position to onLoadMore, which always takes the loadOlder
    // branch.
    protected open fun createLoadingItem(isDefaultFilter: Boolean): TimelineLoadingItem {
        return TimelineLoadingItem(
            ArrayList(),
            isDefaultFilter,
            loadMoreCallback = { onLoadMore(null) }
        )
    }

    // The icon is the active-filter one when toggleSystemGroup returns false for the current
    // connection state, and the plain one otherwise.
    protected val filterIconRes: Int
        get() = if (!filtersProvider.toggleSystemGroup(mMsaManager.isConnected())) {
            IconIds.FILTER_ACTIVE
        } else {
            IconIds.FILTER
        }

    // Each scroll saves five values so that a later onCreate can restore the position and
    // isDataStale can compare configuration.
    override fun onScrolled(isFirstItemCompletelyVisible: Boolean, scrollPosition: Int) {
        eventVideoPanel.onTimelineScrolled()
        firstItemVisible = isFirstItemCompletelyVisible
        this.scrollPosition = scrollPosition
        prefStore?.putLong(LAST_TIME_REQUEST_MILLIS_KEY, lastRequestMillis)
        prefStore?.putBoolean(IS_FIRST_ITEM_COMPLETELY_VISIBLE_KEY, isFirstItemCompletelyVisible)
        prefStore?.putInt(ITEM_POSITION_COMPLETELY_VISIBLE_KEY, scrollPosition)
        prefStore?.putInt(ORIENTATION_KEY, orientation)
        prefStore?.putInt(UI_MODE_KEY, uiMode)
    }

    override fun areItemsExpanded(): Boolean = filtersProvider.isExpanded

    // Flips expansion: when the filters provider reports expanded, multi-event items collapse and
    // daily summaries are forced closed; otherwise multi-event items expand and daily summaries
    // keep their state.
    override fun reloadTimeline() {
        val expanded = filtersProvider.isExpanded
        val show = !expanded
        items.forEach { item ->
            when (item) {
                is TimelineMultipleEventsItem -> item.isExpanded = show
                is MultipleEventsItem -> item.expanded = show
                is DailySummaryItem -> if (expanded) item.expanded = false
            }
        }
        filtersProvider.setExpanded(show)
        eventVideoPanel.dismissCurrent()
        getView()?.setItems(items)
    }

    override fun setLoadComplete(loadComplete: Boolean) {
        // compareAndSet lets only the first incomplete-load call through, and later calls see true
        // and skip until loadInFlight is set back to false.
        val freshLoadQueued = !loadComplete && loadInFlight.compareAndSet(false, true)
        if (freshLoadQueued) {
            // Removing the cached event response keeps the next load from replaying the old
            // result.
            mAlarmApplication.removeResponse(eventRequestFactory.getResponseClass())
            resetTimeline(true, false)
        }
    }

    // With clearContents the list is emptied and shown empty first; in every case the loading
    // indicator is turned on and any open video panel is dismissed.
    override fun resetTimeline(clearContents: Boolean, invalidateActivityFlags: Boolean) {
        if (clearContents) {
            items.clear()
            getView()?.showEventItems(items, !filtersProvider.toggleSystemGroup(mMsaManager.isConnected()))
        }
        getView()?.setLoadingVisible(true)
        if (invalidateActivityFlags) {
            activityFlags = null
        }
        clearVideoPanel()
    }

    // isDataStale must read the saved orientation and uiMode before they are overwritten below
    // with the current configuration.
    fun checkStaleData() {
        // Example: with lastRequestMillis 100000 and a current time of 200000, the cutoff is
        // 140000, so 100000 counts as stale if the other conditions hold.
        if (isDataStale(lastRequestMillis, System.currentTimeMillis() - DateUtils.MINUTE_IN_MILLIS)) {
            pollClasses.forEach { mAlarmApplication.removeResponse(it) }
        }
        orientation = mAlarmApplication.context.resources.configuration.orientation
        uiMode = mAlarmApplication.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    // Only the first CancelableEventItem with the given event id is updated; if none matches
    // nothing changes, but a failure still shows the cancel error.
    open fun handleCancelResult(eventId: Long, isSuccess: Boolean) {
        val matchingEventItem = items
            .filterIsInstance<CancelableEventItem>().firstOrNull { it.eventHistoryItem.eventId == eventId }
        matchingEventItem?.eventHistoryItem?.commandStatus = if (isSuccess) {
            CancelCode.CANCELED
        } else {
            CancelCode.FAILED
        }
        // When boundPosition is null, no item redraw is requested.
        matchingEventItem?.boundPosition?.let {
            getView()?.notifyItemChanged(it)
        }
        if (!isSuccess) {
            getView()?.showCancelError()
        }
    }

    override fun setupAdapter(
        timelineAdapter: FlexibleAdapter<IFlexible<*>>,
        endlessScrollListener: FlexibleAdapter.EndlessScrollListener,
        isDefaultFilter: Boolean
    ) {
        val newLoadingItem = createLoadingItem(isDefaultFilter)
        // With a threshold of 1, load-more fires when scrolling comes within one item of the end.
        timelineAdapter.setEndlessScrollListener(endlessScrollListener, newLoadingItem)
            .setEndlessScrollThreshold(1)
        loadingItem = newLoadingItem
    }

    override fun onLoadStatusChanged(status: TimelineLoadingItem.LoadingStatus) {
        loadingItem?.setStatus(status)
    }

    // Data counts as stale only when all of these hold: the first item was fully visible, a
    // request time is recorded (0 means none), that time is before the cutoff, and orientation and
    // night mode both match the saved values.
    fun isDataStale(lastRequestMillis: Long, beforeWithMillis: Long): Boolean {
        val retainedOrientation = orientation == mAlarmApplication.context.resources.configuration.orientation
        val retainedNightMode =
            uiMode == (mAlarmApplication.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        return firstItemVisible && lastRequestMillis != 0L && lastRequestMillis < beforeWithMillis &&
                retainedOrientation && retainedNightMode
    }

    override fun isTimelineEmpty(): Boolean = this.filtersProvider.isExpanded

    // Restores the state saved by onScrolled; missing keys default to 0 or false, and a request
    // time of 0 makes isDataStale return false.
    override fun onCreate() {
        super.onCreate()
        val prefs = SharedPreferencesStore(
            mAlarmApplication.context.getSharedPreferences(ACTIVITY_TIMELINE_PREFERENCES_KEY, Context.MODE_PRIVATE)
        )
        lastRequestMillis = prefs.getLongValue(LAST_TIME_REQUEST_MILLIS_KEY, 0L)
        firstItemVisible = prefs.getBoolean(IS_FIRST_ITEM_COMPLETELY_VISIBLE_KEY, false)
        scrollPosition = prefs.getInt(ITEM_POSITION_COMPLETELY_VISIBLE_KEY, 0)
        orientation = prefs.getInt(ORIENTATION_KEY, 0)
        uiMode = prefs.getInt(UI_MODE_KEY, 0)
        prefStore = prefs
    }

    override fun onPause() {
        eventVideoPanel.dismissCurrent()
    }

    override fun onResume() {
        super.onResume()
        getView()?.attachInlineVideo(eventVideoPanel)
    }

    override fun loadInitialData() {
        getView()?.onNavigateUp()
    }

    // Only upload and cancel-command responses are handled here, and any other response type is
    // ignored.
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        when (response) {
            is DalleLioUploadResponse -> {
                handleUploadResponse(response)
            }

            is GetCancelCommandResponse -> {
                handleCancelResult(response.commandId, response.isSuccess)
            }
        }
    }

    fun clearVideoPanel() {
        eventVideoPanel.dismissCurrent()
    }

    // An upload count of 0 shows the sent message and resets without clearing the list, 3 shows
    // the limit message, and any other count does nothing.
    private fun handleUploadResponse(response: DalleLioUploadResponse) {
        when (response.uploadCount) {
            0 -> {
                getView()?.showToast(StringResources.upload_command_was_sent)
                resetTimeline(false, false)
            }

            3 -> {
                getView()?.showToast(StringResources.upload_failed_over_upload_limit)
            }
        }
    }

    // Example: position 0 or below loads newer items, while null or any position of 1 or more
    // loads older ones.
    override fun onLoadMore(latestItemPosition: Int?, loadingDirection: FilterSelection) {
        if (latestItemPosition != null && latestItemPosition < 1) {
            loadNewer(loadingDirection)
        } else {
            loadOlder(loadingDirection)
        }
    }

    abstract fun loadOlder(loadDirection: FilterSelection)
    abstract fun loadNewer(loadDirection: FilterSelection)

    // onCreate and onScrolled use this preference file name and these keys.
    companion object {
        private const val ACTIVITY_TIMELINE_PREFERENCES_KEY = "ACTIVITY_TIMELINE_PREFERENCES_KEY"
        private const val LAST_TIME_REQUEST_MILLIS_KEY = "LAST_TIME_REQUEST_MILLIS_KEY"
        private const val IS_FIRST_ITEM_COMPLETELY_VISIBLE_KEY = "IS_FIRST_ITEM_COMPLETELY_VISIBLE_KEY"
        private const val ITEM_POSITION_COMPLETELY_VISIBLE_KEY = "ITEM_POSITION_COMPLETELY_VISIBLE_KEY"
        private const val ORIENTATION_KEY = "ORIENTATION_KEY"
        private const val UI_MODE_KEY = "UI_MODE_KEY"
    }

}
