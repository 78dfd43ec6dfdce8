package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import androidx.core.os.BundleCompat
import activityhistory3.ActivityHistoryApi
import aisearch.ui.AiSearchListener
import aisearch.ui.AiSearchSummary
import app.commonui.theme.setViewContentAndTheme
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import activityhistory2.ActivityHistoryVideoSettings
import activityhistory2.ActivityHistoryVideoTimeInterval
import java.util.Date
import app.activityhistory3.DailySummaryCardHolder
import app.eventhistory.model.EventHistoryDayItemPresentable
import app.eventhistory.model.EventHistoryItemPresentable
import app.module.DependencyFactory
import app.resources2.StringResources
import app.timeline.actionsheet.TimelineActionSheetParams
import app.ui.UiText
import app.ui2.MailboxKeyHolder
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.CreateQuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryTimelineFragment
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetLorviRelInfoResponse
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse
import lorvirel.ui.LorviRelController
import presenter.cache.PresenterCache

/**
 * Timeline child of [ActivityHistoryFragment]: the customer's activity, day by day, with its quick
 * filters bar, daily summary card and AI search. Action sheets go to the parent screen.
 *
 * The parent passes the first timestamp to show under "EXTRA_INITIAL_TIMESTAMP".
 */
class ActivityHistoryTimelineFragment :
    BaseActivityHistoryTimelineFragment<ActivityHistoryApi, ActivityHistoryTimelineView, ActivityHistoryTimelinePresenter>(),
    ActivityHistoryTimelineView,
    AiSearchListener {

    /** Whether the quick filters bar is shown; the parent asks through [isPanelVisible]. */
    private var filterPanelVisible = true

    /** The daily summary card shown above the timeline, if any. */
    private var dailySummaryCardHolder: DailySummaryCardHolder? = null

    /** Whether the date picker may go back further than the usual history window. */
    private var allowUnrestrictedPastDates = false

    override fun getTitleId(): Int = StringResources.activity_history_timeline

    override fun createPresenter(): ActivityHistoryTimelinePresenter {
        // One factory builds both the filter selector and the presenter, so both share its
        // configuration.
        val factory = DependencyFactory()
        return ActivityHistoryTimelinePresenterImpl(
            alarmApplication,
            videoSettings,
            factory.createModeSelector(),
            factory,
            extraProperties = extraProperties,
        )
    }

    /** The parent screen's properties, which it hands on under "EXTRA_PROPERTIES". */
    private val extraProperties: ActivityHistoryExtraProperties
        get() = arguments?.let {
            BundleCompat.getParcelable(it, "EXTRA_PROPERTIES", ActivityHistoryExtraProperties::class.java)
        } ?: ActivityHistoryExtraProperties(customerId, false, true, true, DateTimeUtils.defaultTimeZone().id)

    override fun isPanelVisible(): Boolean = filterPanelVisible

    /**
     * Set by [newInstance] for the timeline inside the video modal (kept in memory only, as its
     * span holds the filter view); null for the activity history screen's own timeline.
     */
    private var videoSettings: ActivityHistoryVideoSettings? = null

    /** The video modal's camera: the timeline plays and filters that video device's events. */
    var videoDeviceId: Int
        get() = videoSettings?.getVideoDeviceId() ?: 0
        set(value) {
            presenter?.playVideoForDevice(value)
        }

    fun onDateSelected(selectedDate: Date) = presenter?.onDateSelected(selectedDate)

    /** The video's playing time changed: the timeline follows it without expanding the event. */
    fun jumpToTime(timeMillis: Long) = presenter?.scrollToTimeAndExpand(timeMillis, false)

    fun scrollToTime(timeMillis: Long) = presenter?.scrollToTime(timeMillis)

    companion object {
        /** The video modal's timeline over [timelineSpan] for one video device. */
        fun newInstance(
            isInVideoScreen: Boolean,
            timelineSpan: ActivityHistoryVideoTimeInterval,
            videoDeviceId: Int,
            extraProperties: ActivityHistoryExtraProperties,
        ) = ActivityHistoryTimelineFragment().apply {
            videoSettings = ActivityHistoryVideoSettings(isInVideoScreen, timelineSpan, videoDeviceId = videoDeviceId)
            arguments = Bundle().apply { putParcelable("EXTRA_PROPERTIES", extraProperties) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The quick filters bar follows the timeline's scrolling: the presenter keeps the last dy
        // and, once the list settles, has the bar slide out (down) or back in (up).
        binding?.timelineRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                presenter?.onScrolled(dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) presenter?.onScrollSettled()
            }
        })
        binding?.quickFiltersBar?.let { bar ->
            bar.createQuickFilterButton.setOnClickListener { presenter?.onCreateQuickFilterClicked() }
            bar.manageQuickFiltersButton.setOnClickListener { presenter?.onManageQuickFiltersClicked() }
            bar.clearFiltersButton.setOnClickListener { presenter?.onClearAllFilters() }
        }
    }

    /** The parent cleared the AI search: the timeline goes back to the plain filters. */
    fun onSearchCleared() {
        presenter?.resetSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached and references are cleared so the destroyed view tree is not
        // kept alive.
        dailySummaryCardHolder = null
        this.binding?.timelineRecyclerView?.adapter = null
        this.binding = null
        this.adapter = null
    }

    // ActivityHistoryTimelineView

    override fun showEventItem(eventHistoryItem: EventHistoryItemPresentable) {
        showTimelineContent()
    }

    override fun showQuickFilters(quickFilterModels: List<QuickFilterModel>) {
        binding?.quickFiltersBar?.quickFiltersLayout?.visibility =
            if (quickFilterModels.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing unless the parent implements [ActivityHistoryView].
     */
    override fun showActionSheet(actionSheetParams: TimelineActionSheetParams) {
        (parentFragment as? ActivityHistoryView)?.showActionSheet(actionSheetParams)
    }

    override fun hideEmptyState() {
        binding?.timelineError?.visibility = View.GONE
    }

    override fun showCreateQuickFilter(createQuickFilterModel: CreateQuickFilterModel) {
        binding?.quickFiltersBar?.createQuickFilterLayout?.visibility = View.VISIBLE
    }

    override fun showProgress() {
        binding?.timelineProgressBar?.visibility = View.VISIBLE
    }

    override fun hideProgress2() {
        binding?.timelineProgressBar?.visibility = View.GONE
    }

    override fun showNoHistory() {
        hideProgress2()
        showEmptyMessage(getString(R.string.activity_history_timeline_no_events))
    }

    override fun showDailySummary(dailySummaryHelper: DailySummaryCardHolder) {
        dailySummaryCardHolder = dailySummaryHelper
        dailySummaryHelper.attach(binding?.timelineRecyclerView, this)
    }

    override fun hideSummary() {
        dailySummaryCardHolder = null
    }

    override fun scrollToPosition2(position: Int) {
        scrollToPosition(position)
    }

    override fun updateFilterCount(filtersCount: Int, shouldShowGradient: Boolean, shouldHideCount: Boolean) {
        binding?.quickFiltersBar?.appliedFiltersCount?.apply {
            text = filtersCount.toString()
            visibility = if (shouldHideCount) View.GONE else View.VISIBLE
        }
    }

    override fun hideFilterPanel() {
        filterPanelVisible = false
        binding?.quickFiltersBar?.root?.visibility = View.GONE
    }

    override fun showTimelineContent() {
        binding?.timelineRecyclerView?.visibility = View.VISIBLE
        hideEmptyState()
    }

    override fun showEmptyView() {
        binding?.timelineError?.visibility = View.VISIBLE
    }

    override fun hideTimelineContent() {
        binding?.timelineRecyclerView?.visibility = View.GONE
    }

    override fun clearHistory() {
        clearActivities(true, true)
    }

    override fun showHistoryDays(historyDays: List<EventHistoryDayItemPresentable>) {
        if (historyDays.isEmpty()) showNoHistory() else showTimelineContent()
    }

    override fun appendHistoryDays(historyDays: List<EventHistoryDayItemPresentable>) {
        if (historyDays.isNotEmpty()) showTimelineContent()
    }

    override fun showRefreshing() {
        getRefreshLayout()?.isRefreshing = true
    }

    override fun stopRefreshing() {
        getRefreshLayout()?.isRefreshing = false
    }

    override fun showQuickFilterSection() {
        binding?.quickFiltersBar?.quickFiltersLayout?.visibility = View.VISIBLE
    }

    override fun hideQuickFilterSection() {
        binding?.quickFiltersBar?.quickFiltersLayout?.visibility = View.GONE
    }

    override fun showActiveFiltersChip() {
        binding?.quickFiltersBar?.appliedFiltersCount?.visibility = View.VISIBLE
    }

    /**
     * The count shows whenever a filter is marked; the banner and video description flags only
     * decide the gradient.
     */
    override fun updateActiveFilters(filtersCount: Int, hasBanner: Boolean, hasVideoFilterDescription: Boolean) {
        updateFilterCount(filtersCount, hasBanner || hasVideoFilterDescription, filtersCount == 0)
    }

    override fun onItemsLoaded() {
        hideProgress2()
    }

    /** The expanded AI search folds back to its bubble: the summary hides. */
    override fun collapseSearch() {
        binding?.aiSearchSummary?.root?.visibility = View.GONE
    }

    /**
     * The AI search banner above an empty timeline, drawn as the banner row draws it; a tap opens
     * the search as the row's does.
     */
    override fun showBanner(bannerText: UiText) {
        val summaryView = binding?.aiSearchSummary?.root ?: return
        summaryView.visibility = View.VISIBLE
        summaryView.setViewContentAndTheme {
            AiSearchSummary(summary = bannerText, onClick = { presenter?.onBannerActionClicked() })
        }
    }

    /** A load at the top of the timeline shows the progress bar until its items arrive. */
    override fun showTopLoadingItem() {
        showProgress()
    }

    /** Nothing newer is left to load: the top load's progress bar goes. */
    override fun onNewestItemsReached() {
        hideProgress2()
    }

    /** The quick filters bar stands, empty, while its chips load. */
    override fun showQuickFiltersPlaceholder() {
        binding?.quickFiltersBar?.chipGroup?.removeAllViews()
        showQuickFilterSection()
    }

    override fun clearQuickFilterChecks() {
        binding?.quickFiltersBar?.chipGroup?.clearCheck()
    }

    /** Scrolling down fades the quick filters bar out; scrolling up brings it back. */
    override fun animateQuickFiltersOut() {
        val bar = binding?.quickFiltersBar?.quickFiltersLayout ?: return
        bar.animate().alpha(0f).withEndAction {
            bar.visibility = View.GONE
            presenter?.onQuickFilterBarHidden()
        }.start()
    }

    override fun animateQuickFiltersIn() {
        val bar = binding?.quickFiltersBar?.quickFiltersLayout ?: return
        bar.visibility = View.VISIBLE
        bar.animate().alpha(1f).withEndAction { presenter?.onQuickFilterBarShown() }.start()
    }

    override fun showQuickFilterPermissionError() {
        showToast(R.string.activity_history_quick_filter_no_permission_message)
    }

    override fun showManageQuickFilters() {
        showFragment(ActivityHistoryManageQuickFiltersFragment.newInstance(), true)
    }

    /** Enhanced playback with no events: the empty view, with the filter button's icon. */
    override fun showEnhancedPlaybackEmptyState(filterIconGlyph: Int) {
        setFilterIcon(filterIconGlyph)
        showEmptyView()
    }

    /** The timeline starts its first load: the progress bar shows until [onItemsLoaded]. */
    override fun initTimeline() {
        showProgress()
    }

    /** The create-quick-filter panel that [showCreateQuickFilter] opened closes. */
    override fun dismissQuickFilterMenus() {
        binding?.quickFiltersBar?.createQuickFilterLayout?.visibility = View.GONE
    }

    /**
     * The opened search's video results: the timeline's top item (the presenter adds it while the
     * search has a video description), brought into view when there are results to show.
     */
    override fun setVideoResultsVisible(visible: Boolean) {
        if (visible) {
            binding?.timelineRecyclerView?.scrollToPosition(0)
        }
    }

    /**
     * "See all" of the AI search's top video results: the timeline below that item already holds
     * the search's events (the presenter applied its categories and dates), so the search the
     * presenter handed over under "AI_SEARCH_RESPONSE" is taken and the list brought to its first
     * event, past the results item at the top.
     */
    override fun showAiSearchResults() {
        MailboxKeyHolder<SearchResponse>("AI_SEARCH_RESPONSE").load(PresenterCache) ?: return
        showTimelineContent()
        scrollToPosition(1)
    }

    override fun setUnrestrictedPastDates(allowUnrestrictedPastDates: Boolean) {
        this.allowUnrestrictedPastDates = allowUnrestrictedPastDates
    }

    override fun setFilterIcon(filterIconGlyph: Int) {
        binding?.timelineFilterStandaloneButton?.setImageResource(filterIconGlyph)
    }

    override fun selectQuickFilter(quickFilterId: Int, quickFilterModels: List<QuickFilterModel>) {
        showQuickFilters(quickFilterModels)
    }

    override fun showError() {
        hideProgress2()
        binding?.timelineError?.visibility = View.VISIBLE
    }

    override fun showRecapInfo(response: GetLorviRelInfoResponse, helper: LorviRelController) {
        showTimelineContent()
    }

    override fun showLoading() {
        showProgress()
    }

    override fun onNavigateUp() {}

    // AiSearchListener: the bubble and the summary live in the timeline's own views.

    override fun onBubbleShown() {
        binding?.aiSearchBubbleContainer?.visibility = View.VISIBLE
    }

    override fun onBubbleHidden() {
        binding?.aiSearchBubbleContainer?.visibility = View.GONE
    }

    override fun onSearchStarted() {
        showProgress()
    }

    override fun onBubbleClicked() {}

    override fun onRetry() {
        presenter?.onRefresh()
    }

    override fun onDismiss() {
        onSearchCleared()
    }

    override fun onTextChanged(text: String) {
        presenter?.setQueryText(text)
    }

    override fun onSummaryChanged(summary: UiText) {}

    override fun onProgressTargetChanged(target: Float) {}

    override fun onBubbleOffsetStarted(aiSearchBubbleOffset: Float) {
        presenter?.setAiSearchBubbleOffset(aiSearchBubbleOffset)
    }

    override fun onBubbleOffsetUpdated(aiSearchBubbleOffset: Float) {
        presenter?.setAiSearchBubbleOffset(aiSearchBubbleOffset)
    }
}
