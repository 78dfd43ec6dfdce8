package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import detection.types.FeatureType as ActivityCategoryGroup
import app.activityhistory4.ActivityHistoryManager
import activityhistory2.ActivityFilterCatalogPresentable
import activityhistory2.ActivityFilterCategory
import activityhistory2.applySelections
import activityhistory2.applySelectionsToSections
import activityhistory2.clearCategoriesChecked
import activityhistory2.clearSectionsChecked
import activityhistory2.collectFilterIds
import activityhistory2.findCategory
import activityhistory2.filterByFeature
import activityhistory2.flattenCategories
import activityhistory2.fromCategorizedResponse
import activityhistory2.fromCategorizedResponseV2
import activityhistory2.selectedIdsOf
import activityhistory2.splitToSet
import activityhistory2.toCategoryFilters
import activityhistory2.toCreateCategoryModels
import activityhistory2.wrapFeatureSection
import activityhistory2.ActivityFilterView
import activityhistory2.ActivityHistoryVideoSettings
import activityhistory2.SummaryModel as BannerModel
import activityhistory2.FilterSelection
import activityhistory2.QuickFilterItemMapper
import activityhistory2.ResponseCategoryMapper
import activityhistory2.TimelineEventViewParams
import activityhistory2.TopVideoResultsModel
import camera.permissions.QuickFiltersViewPermissionCheck as ActivityFiltersPermission
import camera.permissions.QuickFiltersEditPermissionCheck as EditQuickFiltersPermission
import camera.permissions.VideoAnalyticsPermissionCheck as VideoAnalyticsPermission
import eu.davidea.flexibleadapter.items.IFlexible as Item
import aisearch.presenter.AiSearchPresenter
import aisearch.presenter.SearchViewCallbacks as AiSearchPresenterContract
import aisearch.presenter.AiSearchPresenterState
import aisearchanalytics.AiSearchAnalytics
import aisearchanalytics.AiSearchAnalyticsProperties
import app.aisearch.data.AiSearchService as AiSearchDialogClient
import app.aisearch.data.ActivityFilterCache as SearchResponseHandler
import app.permission10.LlmSearchPermissionCheck as AiSearchPermission
import activitysearch.ActivitySearchRequest as AiSearchRequest
import aisearchresources.R
import aisearch.ui.AiSearchListener
import app.analytics5.PendoAnalytics as Analytics
import android.content.Intent
import android.os.Bundle
import app.core2.AlarmAppContract
import compat.getParcelableCompat
import app.cancel.CancelCode
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.CreateQuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryTimelinePresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryTimelineView
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import app.timeline.actionsheet.TimelineActionSheetParams
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryFiltersResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2AdditionalResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2Response
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterListResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.LorviRelInfo
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetLorviRelInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetZalnoZaHistoryResponse
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import com.lorvirio.alarmmobile.model.aisearch.businessobject.ResponseCategory
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import common.DateParser
import util.Logger
import com.lorvirio.alarmmobile.android.feature.dailysummary.permission.DailySummaryPermissionChecker as DailySummaryPermission
import app.events.model.TimeFrameFilter
import app.module.DependencyFactory
import eventhistory.EventHistoryUtils
import app.eventhistory.model.EventHistoryDayItemPresentable
import app.eventhistory.model.EventHistoryItemPresentable
import app.eventhistory.model.EventHistoryItem2 as EventItem
import activityhistory.presenter.EventThumbnailView
import activityhistory.EventHistoryRequestParams as ActivityFilterRequest
import activityhistory.EventHistoryRequest
import activityhistory.EventRequestSource
import app.permissions.gates.BroadsightLlmSearchGate
import activityhistory.permissions.ActivityHistoryAccessRule as HistoryPermission
import activityfilter.getFilterCount as countMarkedItems
import activityfilter.selectedBasicFiltersCount as countSelectedItems
import activityfilter.hasNotApplicableFilters as hasApplicableFilters
import activityfilter.hasNotApplicableFilters as hasAppliedFilters
import activityfilter.isFilterEligible as isDailySummaryAvailable
import app.http.HttpException2
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStoreDelegate as DefaultMsaManager
import app.ambient.data.SystemGroupStore as MsaManager
import permissions6.PermissionCheck as Permission
import state.StateHolder
import state.StateProvider as StatefulPresenter
import app.activityhistory4.ActivityHistoryService
import lorvirel.ui.LorviRelController
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.security.WebRequest
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import app.torvavio.RequestClient as RequestProcessor
import app.webservice.coroutine.ResponseBase as ApiResponse
import app.activityhistory.ActivityAlertLevel
import app.doorbell2.DeviceFilter
import searchresults.SearchPermissions
import app.ui2.MailboxKeyHolder as StateCache
import presenter.cache.PresenterCache as SessionScope
import kotlinx.collections.immutable.toImmutableList
import app.image.ImageUrl
import app.activityhistory3.DailySummaryCardHolder as TimelineActionHandler
import activityhistory.timeline.TimelineAiSearchSummaryItem as BannerItem
import activityhistory.timeline.CancelableEventItem
import activityhistory.timeline.DailySummaryItem
import activityhistory.timeline.DateHeaderItem
import activityhistory.timeline.EventGroupDates
import activityhistory.timeline.TimelineDateHeaderItem
import activityhistory.timeline.TimelineLoadingItem
import activityhistory.timeline.TimelineMultipleEventsItem
import activityhistory.timeline.TimelineNoActivityIntervalItem
import activityhistory.timeline.TimelineNoActivityItem
import activityhistory.timeline.TimelineSingleEventItem
import activityhistory.timeline.TimelineTopVideoResultsItem
import app.ui.UiText as Text
import app.ui.DarkThemeState as UiConfig
import app.util2.DateTimeUtils
import app.util2.FeatureFlags
import app.aisearch.state.VideoResult
import devicesettings.ui.ResultState as VideoResultsViewState
import app.capability.DeviceCapabilities

/**
 * Besides the timeline contract, the class also acts as the thumbnail view, the state provider,
 * the search view callbacks and the search response handler, so the AI search side can call back
 * into loadFilters, loadFiltersV2, saveFilters and saveFiltersV2 here. The default constructor
 * arguments build the group store, the request processor and the dependency factory when the
 * caller passes none.
 */
class ActivityHistoryTimelinePresenterImpl(
    application: AlarmAppContract,
    videoSettings: ActivityHistoryVideoSettings?,
    filtersProvider: ActivityFilterView,
    dependencyProvider: DependencyFactory = DependencyFactory(),
    msaManager: MsaManager = DefaultMsaManager(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor(),
    extraProperties: ActivityHistoryExtraProperties,
    presenterStateDelegate: StateHolder<AiSearchPresenterState> = StateHolder(AiSearchPresenterState()),
) :
    BaseActivityHistoryTimelinePresenterImpl<ActivityHistoryTimelinePresenter, ActivityHistoryTimelineView, ActivityHistoryService>(
        application,
        msaManager,
        requestProcessor,
        filtersProvider,
        dependencyProvider,
    ),
    ActivityHistoryTimelinePresenter,
    EventThumbnailView,
    StatefulPresenter<AiSearchPresenterState>,
    AiSearchPresenterContract,
    SearchResponseHandler {

    /**
     * This is the same holder that is passed to aiSearchPresenter, so changes made by either side
     * show up in state and in the timeline rows built from it.
     */
    private val presenterStateDelegate: StateHolder<AiSearchPresenterState> = presenterStateDelegate
    /**
     * Reads the DVR feature flag once, at construction, so changing that flag later does not reach
     * this search presenter.
     */
    private val aiSearchPresenter: AiSearchPresenter =
        AiSearchPresenter(
            presenterStateDelegate,
            msaManager,
            FeatureFlags.isDvrFeatureEnabled(),
        )
    private val videoSettings: ActivityHistoryVideoSettings? = videoSettings
    private val filtersProvider: ActivityFilterView = filtersProvider
    private val extraProperties: ActivityHistoryExtraProperties = extraProperties

    /**
     * Built lazily so the context is only touched the first time an empty or error message is
     * shown.
     */
    private val errorStrings by lazy {
        dependencyProvider.createTimelineStrings(mAlarmApplication.context)
    }
    /**
     * Its response class is the cache key for the event type filter response in
     * loadEventHistoryFilters, and createClient passes it to the client lazily.
     */
    private val filtersRequestFactory by lazy { dependencyProvider.createVideoPlayer() }
    /**
     * Maps one response item to the presentable item that serves as a paging cursor (topEventItem
     * or bottomEventItem).
     */
    private val eventItemMapper by lazy { dependencyProvider.createPlaybackState() }
    /**
     * Maps a response's history days to presentable days, which both the row builder and the
     * view's day list use.
     */
    private val historyDayMapper by lazy { dependencyProvider.createPlaybackController() }

    /**
     * Backs the daily summary rows and receives activity and permission results that are not the
     * quick filter one. Refresh, pause and screen close all call setPlaying(false) on it.
     */
    private val timelineActionHandler = TimelineActionHandler()

    /**
     * Computed once from the customer id when the presenter is built, and shared by the cancelable
     * rows and eventViewParams, so a permission change needs a new presenter before it shows.
     */
    private val hasCancelPermission: Boolean =
        EventHistoryUtils.hasCancelPermission(mMsaManager, extraProperties.customerId)

    /**
     * Created on first use, when a recap is shown on resume or while event details load.
     */
    private val recapService by lazy {
        LorviRelController(application as AlarmApplication)
    }

    /**
     * Rebuilt from scratch by every quick filter list response; checkQuickFilter and
     * onCheckedIdsChanged mark entries in it.
     */
    private var quickFilters: MutableList<QuickFilterModel> = ArrayList()
    /**
     * An unchecked model with an empty QuickFilter means no quick filter is in use, so the filter
     * getters fall back to the catalog filters in filtersProvider.
     */
    private var selectedQuickFilter: QuickFilterModel = QuickFilterModel(QuickFilter(), false)
    /**
     * One shared parameter object for every single and grouped event row. The fourth argument is
     * true when the application is not ready or the dark theme is on; it is read once here, so a
     * theme switch later does not reach rows built by this presenter.
     */
    private val eventViewParams = TimelineEventViewParams(
        this,
        videoSettings?.isEnhancedPlayback ?: false,
        eventVideoPanel,
        !mAlarmApplication.isReady || UiConfig.isDarkThemeActive(),
        true,
        hasCancelPermission,
    )

    /** True while the quick filter bar is shown above the timeline */
    private var isQuickFilterBarShown = true

    /**
     * Day boundaries and row times use the unit's zone, not the device's. An id that
     * java.util.TimeZone does not know yields GMT.
     */
    private val unitTimezone: TimeZone = TimeZone.getTimeZone(extraProperties.unitTimeZoneId)

    /**
     * Written only in onDestroy, and only when AI search is available, under the session scope
     * key.
     */
    private val stateCache by lazy { StateCache<AiSearchPresenterState>("AI_ACTIVITY_SEARCH_STATE") }

    /**
     * Lazy, so every loading item gets the same lambda instance that opens the AI search results.
     */
    private val openSearchResultsAction: () -> Unit by lazy { { openAiSearchResults() } }

    /**
     * This flag and isAiSearchAvailable stay false until initFeatureFlags runs in onViewReady, so
     * quick filter requests and menu cleanup made before then do nothing.
     */
    private var isQuickFiltersEnabled = false
    private var isAiSearchAvailable = false
    /**
     * The last dy from onScrolled; onScrollSettled uses only its sign to pick the bar animation.
     */
    private var scrollDy = 0
    /**
     * This lock and the pin below stop onScrollSettled from animating the bar; detach and
     * initFeatureFlags clear both.
     */
    private var isQuickFilterScrollLocked = false
    private var isQuickFilterBarPinned = false
    /**
     * Set by scrollToTime; while set it narrows every request to that day. It is consumed after a
     * full history response and dropped when a request fails.
     */
    private var pendingIntentTimestamp: Long? = null
    /**
     * Backing field for lastRequestMillis; requestEventHistory sets it after each permitted
     * request attempt.
     */
    private var requestTimestamp = 0L
    /**
     * Position of the last scroll made by scrollToTimeAndExpand, kept so the same position is not
     * scrolled to twice.
     */
    private var lastScrolledPosition: Int? = null
    /**
     * The accepted video search response, used to open the results screen and by
     * onCustomizeSearchClicked; clearAiSearchState drops it.
     */
    private var searchResponse: SearchResponse? = null

    /** Newest loaded event, used when loading at the top of the timeline */
    private var topEventItem: EventHistoryItemPresentable? = null

    /** Oldest loaded event, used when loading at the bottom of the timeline */
    private var bottomEventItem: EventHistoryItemPresentable? = null
    /**
     * Date of the last day appended at the bottom. A following bottom page that starts on the same
     * day in the unit zone skips its first date header.
     */
    private var bottomDateHeader: Date? = null
    /**
     * Raised when the list content changes under the user (banner added, quick filter cleared,
     * failed request) and cleared right after the next rows are handed to the view.
     */
    private var shouldResetScroll = false

    /** Restored when a request fails */
    private var previousBottomEventItem: EventHistoryItemPresentable? = null
    /**
     * Paired with previousBottomEventItem: both are saved by makeEventHistoryRequest before a
     * bottom request replaces the cursors.
     */
    private var previousBottomDateHeader: Date? = null

    /**
     * Action sheet parameters held while recap info loads; showPendingActivityDetails shows them
     * and clears them.
     */
    private var pendingActivityDetails: TimelineActionSheetParams? = null
    /**
     * Chooses the request shape: selected event ids, categories and video flags when true, plain
     * event type ids when false. Set only in initFeatureFlags.
     */
    private var useCategorizedFilters = false

    /**
     * The factories are passed as lazy values, so they are only resolved when the client first
     * needs them.
     */
    override fun createClient(): ActivityHistoryManager {
        return ActivityHistoryManager(
            mAlarmApplication,
            mRequestProcessor,
            this,
            lazy { eventRequestFactory },
            lazy { filtersRequestFactory },
        )
    }

    /**
     * Saves the current AI search state under the session scope so a later presenter instance can
     * pick it up.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (isAiSearchAvailable) {
            stateCache.store(SessionScope, state.value)
        }
    }

    /**
     * Stops playback, drops any AI search filters, then asks for a fresh first page and the quick
     * filter list. The list call does nothing while quick filters are disabled.
     */
    override fun onRefresh() {
        timelineActionHandler.setPlaying(false)

        clearAiSearchState()
        requestEventHistory()
        makeQuickFilterListRequest()
    }

    /**
     * AI search is set up after super attaches the view. The dialog client is the model cast with
     * as?, so a model of another type passes null.
     */
    override fun attachView(view: ActivityHistoryTimelineView?, viewProperties: DeviceCapabilities?) {
        super.attachView(view, viewProperties)

        initAiSearch(
            aiSearchView = view,
            hasVideoAnalyticsPermission = hasPermission(VideoAnalyticsPermission()),
            aiSearchDialogClient = getModel() as? AiSearchDialogClient,
            presenterScope = getPresenterScope(),
        )
    }

    /**
     * Part of the presenter contract; requestEventHistory writes it, so it reflects the last
     * attempt, not the last success.
     */
    override var lastRequestMillis: Long
        get() = requestTimestamp
        set(timestamp) {
            requestTimestamp = timestamp
        }

    /**
     * The model is told about resume before the enhanced playback check, so the model resumes in
     * both modes.
     */
    override fun onResume() {
        super.onResume()

        getModel()?.onResume()

        // Enhanced playback screens never show the recap.
        if (videoSettings?.isEnhancedPlayback == true) {
            return
        }

        // Show the cached alarm recap if it has events
        val recapResp = mAlarmApplication.getCachedResponse(GetLorviRelInfoResponse::class.java)
        // A cached recap is shown only when it has at least one summary item; no request is made
        // here.
        if (recapResp != null && recapResp.lorviRelInfo.summaryItems.isNotEmpty()) {
            getView()?.showRecapInfo(recapResp, recapService)
        }
    }

    /**
     * Pauses the model, stops playback, and pauses AI search; onScreenClosed repeats the last two
     * steps.
     */
    override fun onPause() {
        super.onPause()

        getModel()?.onPause()
        timelineActionHandler.setPlaying(false)
        pauseAiSearch()
    }

    /**
     * getAndSet clears the expanded flag in the same step, so the view is asked to collapse search
     * once, and only if it was expanded.
     */
    override fun onViewDetached() {
        if (getSearchExpanded().getAndSet(false)) {
            getView()?.collapseSearch()
        }

        // Clears suggestions and listening and shows the bubble again, so a reattached view does
        // not come back in the middle of a voice search.
        updateState {
            state.value.copy(searchSuggestions = null, isListening = false, isSearchBubbleVisible = true)
        }

        super.onViewDetached()

        // Runs after super detaches, so the action handler stops holding references to the
        // detached view.
        timelineActionHandler.clearReferences()

        // Menus and scroll locks belong to the quick filter bar, so they are reset only when that
        // bar is enabled.
        if (isQuickFiltersEnabled) {
            getView()?.dismissQuickFilterMenus()
            isQuickFilterScrollLocked = false
            isQuickFilterBarPinned = false
        }
    }

    /**
     * Super handles every response first; then the three event history types are sent to their
     * handlers and other types get nothing more here.
     */
    override fun <T : ApiResponse> showResultWithState(response: T, extraData: Bundle?) {
        super.showResultWithState(response, extraData)

        when (response) {
            is GetEventHistoryV2Response -> {
                handleEventHistoryResponse(response)
            }
            is GetEventHistoryV2AdditionalResponse -> {
                handleAdditionalEventHistoryResponse(response, extraData)
            }
            is GetEventHistoryFiltersResponse -> {
                handleEventHistoryFiltersResponse(response)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request code 1242 carries a quick filter built on the create screen. A missing bundle or
        // model still saves an empty QuickFilter, and the loading view stays up until the history
        // reloads.
        if (requestCode == 1242) {
            getView()?.showLoading()

            val bundleExtra = intent?.getBundleExtra("extra_args")
            val filter = bundleExtra
                ?.getParcelableCompat("KEY_CREATE_QUICK_FILTER", CreateQuickFilterModel::class.java)
                ?.quickFilter
                ?: QuickFilter()
            saveQuickFilter(filter)
            return
        }

        // Every other result goes to the action handler.
        timelineActionHandler.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Permission results go only to the action handler; the microphone permission arrives
     * separately through onPermissionResult.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        timelineActionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * From here to getSearchBubbleOffset the methods only forward to aiSearchPresenter; the speech
     * callbacks (showError, showResults, showPartialResults, showLoading) map onto its speech
     * handlers under the names the search view contract uses.
     */
    fun onSearchBubbleClicked() = aiSearchPresenter.onSearchBubbleClicked()

    fun initAiSearch(
        aiSearchView: AiSearchListener?,
        hasVideoAnalyticsPermission: Boolean,
        aiSearchDialogClient: AiSearchDialogClient?,
        presenterScope: CoroutineScope,
    ) = aiSearchPresenter.init(aiSearchView, hasVideoAnalyticsPermission, aiSearchDialogClient, presenterScope)

    fun onMicrophoneClicked() = aiSearchPresenter.onMicrophoneClicked()

    override fun setQueryText(text: String?) = aiSearchPresenter.onSearchTextChanged(text)

    override fun clearResults() = aiSearchPresenter.onSearchCleared()

    override fun onScrollWithBubble(dy: Int, bubbleHeight: Float) = aiSearchPresenter.onSearchBubbleScrolled(dy, bubbleHeight)

    override fun positionBubble(bubbleHeight: Float, distanceToTop: Int) = aiSearchPresenter.onSearchBubbleLaidOut(bubbleHeight, distanceToTop)

    override fun setAiSearchBubbleOffset(aiSearchBubbleOffset: Float) = aiSearchPresenter.setSearchBubbleOffset(aiSearchBubbleOffset)

    override fun showError(error: Int) = aiSearchPresenter.onSpeechError(error)

    override fun showResults(results: Bundle?) = aiSearchPresenter.onSpeechResults(results)

    override fun showPartialResults(partialResults: Bundle) = aiSearchPresenter.onPartialResults(partialResults)

    override fun showLoading() = aiSearchPresenter.onEndOfSpeech()

    override fun onPermissionResult(granted: Boolean) = aiSearchPresenter.onMicrophonePermissionResult(granted)

    override fun handleKeyboardVisibility(isKeyboardVisible: Boolean): Boolean = aiSearchPresenter.onKeyboardVisibilityChanged(isKeyboardVisible)

    override fun onBannerActionClicked() = aiSearchPresenter.onBannerActionClicked()

    /**
     * The caller's response handler is passed through unchanged, so the search results come back
     * to whichever handler the caller gave.
     */
    override fun search(text: String, forceHideSuggestions: Boolean, searchResponseHandler: SearchResponseHandler) {
        aiSearchPresenter.onSearchSubmitted(text, forceHideSuggestions, searchResponseHandler)
    }

    /**
     * Returns the search presenter's own AtomicBoolean, so a change made through it changes the
     * search presenter's flag.
     */
    fun getSearchExpanded(): AtomicBoolean = aiSearchPresenter.getSearchExpanded()

    fun clearAiSearch() {
        aiSearchPresenter.clearSearch()
    }

    fun pauseAiSearch() {
        aiSearchPresenter.pause()
    }

    fun resetAiSearchResults() {
        aiSearchPresenter.resetResults()
    }

    fun startAiSearch() {
        aiSearchPresenter.start()
    }

    fun resumeAiSearch() {
        aiSearchPresenter.resume()
    }

    fun getSearchBubbleOffset(): Float = aiSearchPresenter.getBubbleOffset()

    /**
     * Reads straight from the shared holder, so it sees updates from aiSearchPresenter and from
     * updateState alike.
     */
    override val state: StateFlow<AiSearchPresenterState>
        get() = presenterStateDelegate.state

    /**
     * Changes go through the holder's update function, which gets the current state and returns
     * the new one.
     */
    fun updateState(block: (AiSearchPresenterState) -> AiSearchPresenterState) {
        presenterStateDelegate.update(block)
    }

    /**
     * Shows the parked action sheet if a view is attached. The details are cleared either way, so
     * they are shown at most once and are lost when no view is attached.
     */
    fun showPendingActivityDetails() {
        val details = pendingActivityDetails
        if (details != null) {
            getView()?.showActionSheet(details)
        }

        pendingActivityDetails = null
    }

    /**
     * Starts over at the chosen day: clears the rows, marks that newer items may exist, shows an
     * empty list with the loading indicator, then asks for the range from
     * getRangeStart(selectedDate) up to selectedDate.
     */
    override fun onDateSelected(selectedDate: Date) {
        items.clear()
        videoSettings?.hasMoreAtTop = true
        getView()?.let { view ->
            view.scrollToPosition(0)
            view.setLoadingVisible(true)
            view.showEventItems(items, !filtersProvider.toggleSystemGroup(mMsaManager.isConnected()))
        }
        requestEventHistory(EventHistoryUtils.getRangeStart(selectedDate), selectedDate)
    }

    /**
     * Any direction hides the loading row, but only a top load (NoneSelected) ends top paging and
     * tells the view the newest items were reached.
     */
    fun onNoMoreItems(loadDirection: FilterSelection) {
        getView()?.hideLoadingItem()

        if (loadDirection is FilterSelection.NoneSelected) {
            videoSettings?.hasMoreAtTop = false
            getView()?.onNewestItemsReached()
        }
    }

    /**
     * The retry action reloads the timeline. The link to the AI search results is passed only
     * while a video filter description is set, and null otherwise.
     */
    override fun createLoadingItem(isDefaultFilter: Boolean): TimelineLoadingItem {
        return TimelineLoadingItem(
            ArrayList(),
            isDefaultFilter,
            filtersProvider.hasApplicableFilters(),
            { reloadTimeline() },
            if (hasVideoFilterDescription()) {
                openSearchResultsAction
            } else {
                null
            },
        )
    }

    /**
     * Both the event history response class and the quick filter list are polled.
     */
    override val pollClasses: List<Class<out ApiResponse>>
        get() =
        listOf(eventRequestFactory.getResponseClass(), QuickFilterListResponse::class.java)

    override fun scrollToTime(intentTimestamp: Long) {
        // Zero or negative timestamps are ignored, so an intent without a time does not narrow the
        // range.
        if (intentTimestamp > 0L) {
            pendingIntentTimestamp = intentTimestamp
        }
    }

    /**
     * Loads newer items only when the first visible row is at position 0, video settings exist,
     * more items are expected at the top, and no top load is running. For example, first=0,
     * hasMoreAtTop=true and isLoadingAtTop=false start a load; a second callback before
     * resetTopLoading runs returns early.
     */
    override fun onListPositionChanged(totalItemCount: Int, firstItemPosition: Int, lastItemPosition: Int) {
        if (firstItemPosition != 0) return
        val settings = videoSettings ?: return
        if (!settings.hasMoreAtTop || settings.isLoadingAtTop) return

        // The flag is set before the load so that scroll callbacks arriving while the request is
        // out cannot start a second top request.
        settings.isLoadingAtTop = true
        onLoadMore(totalItemCount, FilterSelection.NoneSelected)
        getView()?.showTopLoadingItem()
    }

    /**
     * The feature flags are set first because every branch below reads isQuickFiltersEnabled,
     * useCategorizedFilters or isAiSearchAvailable.
     */
    override fun onViewReady() {
        super.onViewReady()

        initFeatureFlags()

        getView()?.run {
            showDailySummary(timelineActionHandler)
            initTimeline()
        }

        // Enhanced playback loads event type filters; the normal timeline checks stale data, then
        // sets up quick filters and catalog filters.
        if (videoSettings?.isEnhancedPlayback == true) {
            loadEventHistoryFilters()
        } else {
            super.checkStaleData()

            if (isQuickFiltersEnabled) {
                initQuickFilters()
            }

            // A missing catalog or a pending preselected feature forces a fresh catalog request
            // (cache dropped). Its handler, applyCatalogFilters, then loads the history, so
            // loadEventHistory is not called directly here.
            if (filtersProvider.getCategorizedFilters() == null || filtersProvider.preselectedFeature != null) {
                makeGetCategorizedActivityFiltersRequest(true)
            } else {
                loadEventHistory()
                getView()?.setFilterIcon(filterIconRes)
            }
        }

        // The bubble offset is handed over after the view is set up, only when AI search passed
        // the checks in initFeatureFlags.
        if (isAiSearchAvailable) {
            getView()?.onBubbleOffsetStarted(getSearchBubbleOffset())
        }
    }

    /**
     * Resuming a page resumes only the AI search, not the model or playback.
     */
    override fun onPageResumed() {
        resumeAiSearch()
    }

    /** The presenter contract's names for the timeline's own jobs. */
    override fun reload() = onRefresh()

    /**
     * The contents are cleared and the stored activity flags are kept, so the next request does
     * not ask for them again.
     */
    override fun clearEvents() = resetTimeline(clearContents = true, invalidateActivityFlags = false)

    /**
     * A null direction is passed to the base onLoadMore.
     */
    override fun loadNextPage() = onLoadMore(null)

    /** Details an intent asked for open once the timeline can show them. */
    override fun onTimelineReady() = showPendingActivityDetails()

    /**
     * showDatePicker and toggleCalendar both open the same picker.
     */
    override fun showDatePicker() = filtersProvider.openDatePicker()

    override fun toggleCalendar() = filtersProvider.openDatePicker()

    /** As on pause: actions stop and AI search pauses. */
    override fun onScreenClosed() {
        // Same as the matching steps in onPause, without pausing the model.
        timelineActionHandler.setPlaying(false)
        pauseAiSearch()
    }

    /**
     * Clears only the selection in the filter store, not the filters or device filters.
     */
    override fun clearSelection() = filtersProvider.clearSelection()

    /** A search that found nothing shows the timeline's no-events message. */
    override fun showNoResults() {
        // An empty search result uses the view's no-history message.
        getView()?.showNoHistory()
    }

    override fun showEmptyState() {
        getView()?.showEmptyView()
    }

    /** The host cleared the AI search: the timeline goes back to the plain filters. */
    override fun resetSearch() {
        // Drops the search filters, then requests the first page again with whatever filters
        // remain.
        clearAiSearchState()
        requestEventHistory()
    }

    /**
     * Order matters: the placeholder goes up and old checks are cleared before the saved quick
     * filter is restored. Then, with filters applied, the active chip shows their count; otherwise
     * the quick filter list is loaded from cache or service.
     */
    private fun initQuickFilters() {
        val view = getView() ?: return
        view.showQuickFiltersPlaceholder()
        view.clearQuickFilterChecks()

        v1Preselect()

        if (filtersProvider.hasAppliedFilters()) {
            // With catalog filters applied, only a quick filter whose id equals the saved one
            // stays checked.
            checkQuickFilter(selectedQuickFilter.quickFilter.id)
            view.showActiveFiltersChip()
            view.updateActiveFilters(filtersProvider.countMarkedItems(), hasBanner(), hasVideoFilterDescription())
        } else {
            loadQuickFilters()
        }

        // The bar that the user hid by scrolling stays hidden after setup.
        if (!isQuickFilterBarShown) view.hideQuickFilterSection()
    }

    /** Preselects the saved quick filter */
    private fun v1Preselect() {
        // Falls back to an unchecked empty filter when nothing is saved, which routes the request
        // getters to the catalog filters.
        selectedQuickFilter = filtersProvider.getQuickFilter() ?: QuickFilterModel(QuickFilter(), false)
    }

    private fun initFeatureFlags() {
        // Enhanced playback turns off categorized filters, quick filters and AI search alike.
        val isEnhancedPlayback = videoSettings?.isEnhancedPlayback ?: false
        useCategorizedFilters = FeatureFlags.isBasicFeatureEnabled() && !isEnhancedPlayback
        isQuickFiltersEnabled =
            mMsaManager.hasPermissionForCustomer(ActivityFiltersPermission(), extraProperties.customerId) && !isEnhancedPlayback
        // AI search needs either of the two permissions for this customer, plus the premium video
        // flag. For example, holding only the search permission with the flag on makes it
        // available; holding both with the flag off does not.
        isAiSearchAvailable = arrayOf<Permission>(ActivityFiltersPermission(), AiSearchPermission()).any {
            mMsaManager.hasPermissionForCustomer(it, extraProperties.customerId)
        } && FeatureFlags.isPremiumVideoEnabled() && !isEnhancedPlayback
        // Pin and scroll lock start released on each view setup.
        isQuickFilterBarPinned = false
        isQuickFilterScrollLocked = false
    }

    /**
     * With event types already chosen, this goes straight to the history. Otherwise a cached
     * filter response is used, or the model is asked, with the loading indicator shown until the
     * history loads.
     */
    private fun loadEventHistoryFilters() {
        val eventTypeIds: Collection<Int>? = filtersProvider.getEventTypes()
        if (!eventTypeIds.isNullOrEmpty()) {
            loadEventHistory()
            return
        }

        val cachedResp = mAlarmApplication.getCachedResponse(filtersRequestFactory.getResponseClass())
        if (cachedResp == null) {
            getView()?.setLoadingVisible(true)
            // A GetEventHistoryFiltersResponse arriving through showResultWithState takes the same
            // handler as the cached one.
            getModel()?.updateInVideoScreen(
                extraProperties.customerId,
                videoSettings?.isEnhancedPlayback == true,
            )
            return
        }

        handleEventHistoryFiltersResponse(cachedResp)
    }

    /** Renders cached quick filter list or triggers fetch */
    private fun loadQuickFilters() {
        if (filtersProvider.hasAppliedFilters()) {
            getView()?.run {
                showActiveFiltersChip()
                updateActiveFilters(filtersProvider.countMarkedItems(), hasBanner(), hasVideoFilterDescription())
            }
        }

        val cachedResp = mAlarmApplication.getCachedResponse(QuickFilterListResponse::class.java)
        if (cachedResp != null) {
            handleQuickFilterListResponse(cachedResp)
        } else {
            makeQuickFilterListRequest()
        }
    }

    /**
     * Three cases: with no cached history a request is made; with a cache and rows already built
     * the rows are shown again; with a cache but no rows the rows are rebuilt from the cache.
     */
    private fun loadEventHistory() {
        val cachedResp = mAlarmApplication.getCachedResponse(eventRequestFactory.getResponseClass())
        if (cachedResp == null) {
            getView()?.setLoadingVisible(true)

            // With video settings, a zero start or end time means no bound. For example, startTime
            // 0 and endTime T give (null, Date(T)), so the start falls back in
            // getRequestDateRange.
            val settings = videoSettings
            if (settings != null) {
                requestEventHistory(
                    if (settings.selectedRange.startTime == 0L) null else Date(settings.selectedRange.startTime),
                    if (settings.selectedRange.endTime != 0L) Date(settings.selectedRange.endTime) else null,
                )
                return
            }

            // The plain timeline also brings the quick filter bar back before its first request.
            showQuickFilterBar()
            requestEventHistory()
            return
        }

        // Rows already built are reused, so returning to the screen does not rebuild them from the
        // cache.
        if (items.isNotEmpty()) {
            getView()?.setLoadingVisible(false)
            getView()?.showEventItems(items, !filtersProvider.toggleSystemGroup(mMsaManager.isConnected()))
            return
        }

        handleEventHistoryResponse(cachedResp)
    }

    /**
     * Without the history permission nothing is requested and lastRequestMillis is left as it was.
     * The optional dates bound the range; null leaves it to getRequestDateRange.
     */
    private fun requestEventHistory(videoSelectedStartDate: Date? = null, videoSelectedEndDate: Date? = null) {
        if (!mMsaManager.hasPermissionForCustomer(HistoryPermission(), extraProperties.customerId)) {
            Logger.logInfoPii("Selected customer = " + extraProperties.customerId + " doesn't have History permission")
            return
        }

        // The activity flags are asked for only while none are stored. A missing model skips the
        // request, but the timestamp below is still updated.
        getModel()?.let { client ->
            makeEventHistoryRequest(
                request = EventHistoryRequestFunction(client),
                requestActivityFlags = activityFlags == null,
                videoSelectedStartDate = videoSelectedStartDate,
                videoSelectedEndDate = videoSelectedEndDate,
            )
        }
        lastRequestMillis = System.currentTimeMillis()
    }

    /** Fetches latest activity categorized filters from cache or service */
    private fun makeGetCategorizedActivityFiltersRequest(shouldClearCache: Boolean = false) {
        // With video search (the AI search V2 flag) on, the V2 endpoint and its cache are used. shouldClearCache drops the
        // cached response so the service is always asked. V2 failures are ignored.
        if (FeatureFlags.isDvrFeatureEnabled()) {
            // Dropping the cached response first makes the lookup below miss, so the service is
            // asked.
            if (shouldClearCache) {
                mAlarmApplication.removeResponse(GetCategorizedActivityFiltersV2Response::class.java)
            }

            val cachedResp = mAlarmApplication.getCachedResponse(
                GetCategorizedActivityFiltersV2Response::class.java,
            )

            if (cachedResp == null) {
                // The launched request finishes later, so this call returns before the catalog is
                // applied.
                getPresenterScope().launch {
                    val client = getModel() ?: return@launch
                    client.getCategorizedActivityFiltersV2(extraProperties.customerId).handle(
                        FiltersResponseHandler(this@ActivityHistoryTimelinePresenterImpl),
                        LoggingErrorHandler,
                    )
                }
                return
            }
            // A cached V2 catalog is applied right away, through the same path as a fresh one.
            handleCategorizedFiltersV2Response(cachedResp)
            return
        }

        // The V1 path follows the same cache rule; a null response from the model is ignored and
        // the current catalog stays.
        if (shouldClearCache) {
            mAlarmApplication.removeResponse(GetCategorizedActivityFiltersResponse::class.java)
        }

        val cachedResp = mAlarmApplication.getCachedResponse(
            GetCategorizedActivityFiltersResponse::class.java,
        )

        if (cachedResp == null) {
            getPresenterScope()?.launch {
                val client = getModel() ?: return@launch
                val response = client.getCategorizedActivityFilters(extraProperties.customerId)
                if (response != null) {
                    handleCategorizedFiltersResponse(response)
                }
            }
            return
        }
        handleCategorizedFiltersResponse(cachedResp)
    }

    /**
     * Does nothing while quick filters are disabled; a null response leaves the current list and
     * bar as they are.
     */
    private fun makeQuickFilterListRequest() {
        if (isQuickFiltersEnabled) {
            getPresenterScope().launch {
                val client = getModel() ?: return@launch
                val response = client.getQuickFilterList(extraProperties.customerId)
                if (response != null) {
                    handleQuickFilterListResponse(response)
                }
            }
        }
    }

    /**
     * This getter and the three below share one rule: a checked quick filter wins while quick
     * filters are enabled, and otherwise the catalog filters in filtersProvider decide.
     */
    private fun getCategoryFilters(): List<CategoryFilterItem> {
        return if (isQuickFiltersEnabled && selectedQuickFilter.isChecked) {
            selectedQuickFilter.quickFilter.categories
        } else {
            filtersProvider.getCategorizedFilters()?.flattenCategories().toCategoryFilters()
        }
    }

    private fun isVideoCategoryChecked(): Boolean {
        return if (isQuickFiltersEnabled && selectedQuickFilter.isChecked) {
            selectedQuickFilter.quickFilter.isHideOtherVideoClips
        } else {
            // Reads the hide-other-clips flag of the VIDEO category in the catalog. When there is
            // no catalog or no VIDEO category, it returns true.
            val isChecked = filtersProvider.getCategorizedFilters()
                ?.flattenCategories()
                ?.findCategory(ActivityFilterCategory.VIDEO)
                ?.hideOtherVideoClips
            isChecked ?: true
        }
    }

    /**
     * Returns null when neither source sets the open eye choice, and the request then carries null
     * for it.
     */
    private fun isFeaturedOnly(): Boolean? {
        return if (isQuickFiltersEnabled && selectedQuickFilter.isChecked) {
            selectedQuickFilter.quickFilter.isShowOnlyOpenEyeEvents
        } else {
            filtersProvider.getShowOnlyOpenEyeEvents()
        }
    }

    /**
     * Returns the quick filter's selected ids, or the ids collected from the flattened catalog.
     */
    private fun getSelectedEventIds(): HashSet<String> {
        return if (isQuickFiltersEnabled && selectedQuickFilter.isChecked) {
            selectedQuickFilter.selectedIdsOf()
        } else {
            filtersProvider.getCategorizedFilters()?.flattenCategories().collectFilterIds()
        }
    }

    /**
     * The video analytics permission decides what the converted catalog includes; both catalog
     * versions end in applyCatalogFilters.
     */
    private fun handleCategorizedFiltersResponse(response: GetCategorizedActivityFiltersResponse) {
        applyCatalogFilters(
            response.fromCategorizedResponse(hasPermission(VideoAnalyticsPermission())),
        )
    }

    private fun handleCategorizedFiltersV2Response(response: GetCategorizedActivityFiltersV2Response) {
        applyCatalogFilters(
            response.fromCategorizedResponseV2(hasPermission(VideoAnalyticsPermission())),
        )
    }

    /**
     * Adds nothing without banner text. The banner row goes in before the video and day rows,
     * marks the banner as shown in the filter store, and forces a scroll reset so it is seen.
     */
    private fun addBannerItem(adapterItemsList: MutableList<Item<*>>) {
        val bannerText = state.value.bannerText ?: return
        adapterItemsList.add(BannerItem(BannerModel(bannerText)) { onBannerActionClicked() })
        filtersProvider.setShown(true)
        shouldResetScroll = true
    }

    /**
     * Used when the history is empty, so a search banner still shows without a banner row.
     */
    private fun showBanner() {
        val bannerText = state.value.bannerText ?: return
        getView()?.showBanner(bannerText)
        filtersProvider.setShown(true)
    }

    /**
     * Adds the row only while a video filter description is set. Its callbacks store view state
     * changes in the shared state, so the row keeps its collapsed or expanded state when rebuilt.
     * A tapped clip is turned into an event item and opened like a timeline event, and the last
     * callback opens the full results.
     */
    private fun addVideoResultsItem(adapterItemsList: MutableList<Item<*>>) {
        if (!hasVideoFilterDescription()) return

        adapterItemsList.add(
            TimelineTopVideoResultsItem(
                TopVideoResultsModel(
                    initialViewState = state.value.videoResultsViewState,
                    customerId = extraProperties.customerId,
                    videoResults = state.value.videoResults,
                ),
                eventVideoPanel,
                { viewState: VideoResultsViewState ->
                    updateState { it.copy(videoResultsViewState = viewState) }
                },
                { videoResult: VideoResult ->
                    val eventHistoryItem = EventHistoryUtils.toEventHistoryItem(videoResult)
                    onEventItemClicked(
                        eventHistoryItem,
                        EventHistoryUtils.getThumbnailUrl(
                            eventHistoryItem,
                            extraProperties.customerId,
                            mMsaManager,
                            actionRequestFactory,
                        ),
                    )
                },
                { openAiSearchResults() },
            ),
        )

        // Marks the video results as shown in the filter store.
        filtersProvider.setVideoResultsShown(true)
    }

    /**
     * Acts only when the selection differs from the stored one. The cached history is dropped and
     * a new first page is requested, so the rows reflect the new filter.
     */
    private fun applySelectedQuickFilter() {
        if (selectedQuickFilter != filtersProvider.getQuickFilter()) {
            filtersProvider.setQuickFilter(selectedQuickFilter)
            mAlarmApplication.removeResponse(eventRequestFactory.getResponseClass())
            requestEventHistory()
            getView()?.setLoadingVisible(true)
        }
    }

    /**
     * Matches returned filters to the current selection by id or description. A match becomes the
     * checked selection and is applied, which is how a newly created filter gets selected once the
     * list arrives.
     */
    private fun handleQuickFilterListResponse(response: QuickFilterListResponse) {
        quickFilters.clear()

        for (item in response.quickFilters) {
            val isExistingQuickFilter = item.quickFilterId == selectedQuickFilter.quickFilter.id ||
                item.description == selectedQuickFilter.quickFilter.description

            val quickFilterModel = QuickFilterModel(QuickFilterItemMapper().invoke(item), isExistingQuickFilter)
            quickFilters.add(quickFilterModel)

            // Applied only when the match differs from the current selection, so reloading an
            // unchanged list does not send another request.
            if (isExistingQuickFilter && selectedQuickFilter != quickFilterModel) {
                selectedQuickFilter = quickFilterModel
                applySelectedQuickFilter()
            }
        }

        val view = getView() ?: return
        // Applied catalog filters take the bar's place with the active chip, and the quick filter
        // chips are not shown.
        if (filtersProvider.hasAppliedFilters()) {
            view.showActiveFiltersChip()
            view.updateActiveFilters(filtersProvider.countMarkedItems(), hasBanner(), hasVideoFilterDescription())
            return
        }

        // An empty list hides the bar section.
        if (quickFilters.isEmpty()) {
            view.hideQuickFilterSection()
            return
        }

        view.showQuickFilters(quickFilters)
        view.showQuickFilterSection()
        // The last chip stands for the catalog filters when no saved quick filter is active
        val checkedId: Int = if (selectedQuickFilter.isChecked &&
            filtersProvider.getQuickFilter()?.quickFilter?.id == -1
        ) {
            quickFilters.size - 1
        } else {
            filtersProvider.getQuickFilter()?.quickFilter?.id ?: -1
        }
        getView()?.selectQuickFilter(checkedId, quickFilters)
    }

    /**
     * Null and empty descriptions both count as none.
     */
    private fun hasVideoFilterDescription(): Boolean {
        val description = state.value.videoFilterDescription
        return !description.isNullOrEmpty()
    }

    private fun hasBanner(): Boolean {
        return state.value.bannerText != null
    }

    /**
     * Showing the bar releases the scroll lock; hiding it releases the pin and hides the section.
     */
    override fun onQuickFilterBarShown() {
        isQuickFilterBarShown = true
        isQuickFilterScrollLocked = false
    }

    override fun onQuickFilterBarHidden() {
        isQuickFilterBarShown = false
        isQuickFilterBarPinned = false
        getView()?.hideQuickFilterSection()
    }

    /**
     * Only the sign of the last dy counts. For example, dy 12 with the bar shown slides it out, dy
     * -5 with it hidden slides it in, and dy 0 does nothing. Pin or lock blocks both.
     */
    override fun onScrollSettled() {
        if (isQuickFilterBarPinned || isQuickFilterScrollLocked) return

        val view = getView() ?: return
        if (scrollDy > 0 && isQuickFilterBarShown) {
            view.animateQuickFiltersOut()
            return
        }
        if (scrollDy < 0 && !isQuickFilterBarShown) {
            view.animateQuickFiltersIn()
        }
    }

    override fun onScrolled(dy: Int) {
        scrollDy = dy
    }

    /**
     * With catalog filters applied, the active chip is shown in place of the quick filter section.
     */
    private fun showQuickFilterBar() {
        if (isQuickFiltersEnabled) {
            isQuickFilterBarShown = true
            val view = getView() ?: return
            if (filtersProvider.hasAppliedFilters()) {
                view.showActiveFiltersChip()
                return
            }
            view.showQuickFilterSection()
        }
    }

    /**
     * Sets each model's checked flag to whether its id equals checkedId, so every model with that
     * id is checked and every other one is unchecked.
     */
    private fun checkQuickFilter(checkedId: Int) {
        for (quickFilterModel in quickFilters) {
            quickFilterModel.isChecked = quickFilterModel.quickFilter.id == checkedId
        }
    }

    /**
     * The create request runs in the background. The filter store is cleared right away, before
     * the response arrives, so the new quick filter is not combined with the old catalog
     * selection.
     */
    private fun saveQuickFilter(filter: QuickFilter) {
        getPresenterScope().launch {
            val client = getModel() ?: return@launch
            val response = client.createQuickFilter(extraProperties.customerId, filter)
            if (response != null) {
                handleQuickFilterResponse(response)
            }
        }

        filtersProvider.clearSelection()
        filtersProvider.clearAllFilters()
        filtersProvider.clearDeviceFilters()
    }

    /**
     * A failed create changes nothing. On success any AI search is cleared and the created filter
     * becomes the checked selection. The list is requested again so it appears, and the selection
     * is applied at once.
     */
    private fun handleQuickFilterResponse(response: QuickFilterResponse) {
        if (!response.isSuccess) return

        // Update & select created quick filter
        clearAiSearchState()
        val quickFilter = QuickFilter(
            response.quickFilterId,
            response.description,
            response.daysBack,
            response.contactIds.splitToSet(),
            response.categories,
            response.hideOtherVideoClips,
        )

        selectedQuickFilter = QuickFilterModel(quickFilter, true)
        makeQuickFilterListRequest()
        applySelectedQuickFilter()
    }

    /**
     * Users without edit permission get an error and no screen. Otherwise the new filter starts
     * from the current catalog selection, or is empty when there is no catalog.
     */
    override fun onCreateQuickFilterClicked() {
        if (!mMsaManager.hasPermissionForCustomer(EditQuickFiltersPermission(), extraProperties.customerId)) {
            getView()?.showQuickFilterPermissionError()
            return
        }

        val filterItems = filtersProvider.getCategorizedFilters()?.flattenCategories()
        val createQuickFilterModel = if (filterItems != null) {
            CreateQuickFilterModel(
                QuickFilter(
                    contactIds = filterItems.collectFilterIds(),
                    categories = filterItems.toCategoryFilters(),
                ),
                filterItems.toCreateCategoryModels(),
            )
        } else {
            CreateQuickFilterModel()
        }

        // The open eye choice is carried over only when it is true.
        if (filtersProvider.getShowOnlyOpenEyeEvents() == true) {
            createQuickFilterModel.quickFilter.isShowOnlyOpenEyeEvents = true
        }

        getView()?.showCreateQuickFilter(createQuickFilterModel)
    }

    /**
     * Same permission as creating; without it the error is shown instead.
     */
    override fun onManageQuickFiltersClicked() {
        val view = getView() ?: return
        if (mMsaManager.hasPermissionForCustomer(EditQuickFiltersPermission(), extraProperties.customerId)) {
            view.showManageQuickFilters()
            return
        }
        view.showQuickFilterPermissionError()
    }

    /**
     * Only the first checked id counts. An id that matches no loaded model leaves an unchecked
     * default selection, and choosing a quick filter drops any AI search.
     */
    override fun onCheckedIdsChanged(checkedIds: List<Int>) {
        if (checkedIds.isNotEmpty()) {
            checkQuickFilter(checkedIds.first())
            val quickFilterModel = quickFilters.firstOrNull { it.isChecked }
                ?: QuickFilterModel(QuickFilter(), false)
            selectedQuickFilter = quickFilterModel
            if (isAiSearchAvailable && quickFilterModel.isChecked) {
                clearAiSearchState()
            }
        } else {
            // Unchecking everything clears the selection and forces a scroll reset.
            selectedQuickFilter = QuickFilterModel(QuickFilter(), false)
            checkQuickFilter(selectedQuickFilter.quickFilter.id)
            shouldResetScroll = true
        }
        // Runs in both branches and requests the history only if the selection really changed.
        applySelectedQuickFilter()
    }

    /**
     * Drops the stored search response and the search presenter's search, then clears the
     * selection and every checked catalog section.
     */
    private fun clearAiSearchState() {
        searchResponse = null
        clearAiSearch()
        // The search's date range is the store's date range (saveFiltersV2 sets it), its
        // categories the catalog sections it checked (applySearchCategories).
        filtersProvider.clearSelection()
        filtersProvider.getCategorizedFilters()?.clearSectionsChecked()
    }

    /**
     * Resets all filters, including AI search. It then requests the first page, reloads the quick
     * filters and asks for the catalog again. The cached catalog is reused here because the
     * clear-cache argument defaults to false.
     */
    override fun onClearAllFilters() {
        clearAiSearchState()
        filtersProvider.clearSelection()
        filtersProvider.clearAllFilters()
        filtersProvider.clearDeviceFilters()
        filtersProvider.clearSelection()
        filtersProvider.getCategorizedFilters()?.clearSectionsChecked()
        requestEventHistory()
        loadQuickFilters()
        makeGetCategorizedActivityFiltersRequest()
        getView()?.showLoading()
    }

    /**
     * Like onClearAllFilters, but it clears AI search only when available, refreshes results, and
     * does not uncheck catalog sections directly.
     */
    fun onResetFilters() {
        if (isAiSearchAvailable) {
            clearAiSearchState()
        }
        filtersProvider.clearSelection()
        filtersProvider.refreshResults()
        filtersProvider.clearAllFilters()
        filtersProvider.clearDeviceFilters()
        requestEventHistory()
        loadQuickFilters()
        makeGetCategorizedActivityFiltersRequest()
        getView()?.showLoading()
    }

    /**
     * Choosing the device already playing does nothing. Without video settings the id is not
     * stored, but the reload below can still happen.
     */
    override fun playVideoForDevice(videoDeviceId: Int) {
        if (videoSettings != null && videoSettings.getVideoDeviceId() == videoDeviceId) return
        videoSettings?.setVideoDeviceId(videoDeviceId)

        val eventTypeIds = filtersProvider.getEventTypes()
        // The timeline is reloaded only when event type 67 is among the selected types; the cached
        // history is dropped first, so loadEventHistory requests anew.
        if (eventTypeIds != null && eventTypeIds.contains(67)) {
            mAlarmApplication.removeResponse(eventRequestFactory.getResponseClass())
            items.clear()

            getView()?.showEventItems(items, !filtersProvider.toggleSystemGroup(mMsaManager.isConnected()))

            loadEventHistory()
        }
    }

    /**
     * Items that are not presentable event items are ignored.
     */
    override fun showEventThumbnail(eventHistoryItem: EventItem, thumbnailUrl: ImageUrl?) {
        (eventHistoryItem as? EventHistoryItemPresentable)?.let { onEventItemClicked(it, thumbnailUrl) }
    }

    override fun onEventItemClicked(eventHistoryItem: EventHistoryItemPresentable, thumbnailUrl: ImageUrl?) {
        // Enhanced playback opens the item in the player view; otherwise an action sheet opens,
        // with empty activity flags when none have been loaded.
        if (videoSettings?.isEnhancedPlayback == true) {
            getView()?.showEventItem(eventHistoryItem)
        } else {
            getView()?.showActionSheet(
                TimelineActionSheetParams(
                    eventHistoryItem,
                    thumbnailUrl,
                    activityFlags ?: ActivityFlags(),
                    extraProperties.customerId,
                    extraProperties.unitTimeZoneId,
                ),
            )
        }
    }

    /**
     * Adds a summary row only with the daily summary permission, outside enhanced playback, when
     * the filter store allows a summary for the current filter mode. The row's index is the number
     * of days since the header date.
     */
    private fun addDailySummaryItem(
        dateHeaderDate: Date,
        adapterItemsList: MutableList<Item<*>>,
        day: EventHistoryDayItemPresentable,
    ) {
        if (hasPermission(DailySummaryPermission(), extraProperties.customerId)) {
            if (videoSettings?.isEnhancedPlayback != true && filtersProvider.isDailySummaryAvailable(useCategorizedFilters)) {
                val dayIndex = DateTimeUtils.daysSince(dateHeaderDate)
                adapterItemsList.add(DailySummaryItem(dayIndex, day.activityBar, timelineActionHandler))
            }
        }
    }

    /**
     * Callers pass only non-empty lists, since first() and last() throw NoSuchElementException on
     * an empty one. The direction decides whether the bottom header moves and whether the first
     * header gets top padding.
     */
    private fun addHistoryDayItems(
        historyDays: List<EventHistoryDayItemPresentable>,
        adapterItemsList: MutableList<Item<*>>,
        loadDirection: FilterSelection = FilterSelection.AllSelected,
    ) {
        // The first day continues the last loaded day, so it needs no header
        var skipDateHeader = bottomDateHeader?.let {
            DateTimeUtils.isSameDayInZone(it, historyDays.first().date, unitTimezone)
        } == true
        // The first header added is padded when nothing has been appended at the bottom yet or
        // when loading at the top; every later header is not.
        var withTopPadding = bottomDateHeader == null || loadDirection is FilterSelection.NoneSelected

        // Only bottom loads move bottomDateHeader. A top load keeps it, so the next bottom page
        // still compares against the oldest day.
        if (loadDirection is FilterSelection.AllSelected) {
            bottomDateHeader = historyDays.last().date
        }

        for (day in historyDays) {
            if (!skipDateHeader) {
                // Enhanced playback uses headers that also carry the filter icon.
                val dateHeader = if (videoSettings?.isEnhancedPlayback == true) {
                    DateHeaderItem(day.date, this, withTopPadding, filterIconRes, unitTimezone)
                } else {
                    TimelineDateHeaderItem(day.date, this, withTopPadding, unitTimezone)
                }

                adapterItemsList.add(dateHeader)
                addDailySummaryItem(dateHeader.getDate(), adapterItemsList, day)

                withTopPadding = false
            }

            // A day with no time groups gets one no-activity row, and a group with no events gets
            // an interval row covering its start and end.
            if (day.timeGroups.isEmpty()) {
                adapterItemsList.add(TimelineNoActivityItem(day.date.time))
            } else {
                for (timeRangeItem in day.timeGroups) {
                    if (timeRangeItem.events.isEmpty()) {
                        val dateRange = EventGroupDates(
                            Date(timeRangeItem.startTime),
                            Date(timeRangeItem.endTime),
                        )
                        adapterItemsList.add(TimelineNoActivityIntervalItem(dateRange))
                        continue
                    }

                    if (timeRangeItem.events.size == 1) {
                        val eventHistoryItem = timeRangeItem.events[0]

                        // Events that are not NOT_CANCELABLE get the cancel row, which uses the
                        // cancel permission; the others get a normal row with a thumbnail.
                        val eventItem = if (eventHistoryItem.commandStatus == CancelCode.NOT_CANCELABLE) {
                            TimelineSingleEventItem(
                                eventHistoryItem,
                                EventHistoryUtils.getThumbnailUrl(
                                    eventHistoryItem,
                                    extraProperties.customerId,
                                    mMsaManager,
                                    actionRequestFactory,
                                ),
                                eventViewParams,
                                unitTimezone,
                            )
                        } else {
                            CancelableEventItem(eventHistoryItem, this, hasCancelPermission, unitTimezone)
                        }
                        adapterItemsList.add(eventItem)
                        continue
                    }

                    // Two or more events in one group share a grouped row with one thumbnail per
                    // event, expanded or not as areItemsExpanded says.
                    val dateRange = EventGroupDates(
                        Date(timeRangeItem.startTime),
                        Date(timeRangeItem.endTime),
                    )
                    adapterItemsList.add(
                        TimelineMultipleEventsItem(
                            dateRange,
                            timeRangeItem.events,
                            getThumbnailUrls(timeRangeItem.events),
                            areItemsExpanded(),
                            eventViewParams,
                            unitTimezone,
                        ),
                    )
                }
            }
            // Only the first day of a page can skip its header.
            skipDateHeader = false
        }
    }

    /**
     * Events without a thumbnail URL are left out. The map keeps event order, and an event id seen
     * twice keeps the later URL.
     */
    private fun getThumbnailUrls(events: List<EventHistoryItemPresentable>): LinkedHashMap<Long, ImageUrl> {
        val thumbnailUrls = LinkedHashMap<Long, ImageUrl>()
        for (eventHistoryItem in events) {
            val thumbnailUrl = EventHistoryUtils.getThumbnailUrl(
                eventHistoryItem,
                extraProperties.customerId,
                mMsaManager,
                actionRequestFactory,
            )
            if (thumbnailUrl != null) {
                thumbnailUrls[eventHistoryItem.eventId] = thumbnailUrl
            }
        }
        return thumbnailUrls
    }

    /**
     * A preselected feature is read and cleared first, so it is used once. It narrows the catalog
     * to the features category filtered by that feature, or to an empty list when there is none,
     * and drops the quick filter selection.
     */
    private fun applyCatalogFilters(catalogFilters: List<ActivityFilterCatalogPresentable>) {
        val preselectedFeature = filtersProvider.preselectedFeature
        filtersProvider.clearPreselectedFeature()
        if (preselectedFeature != null) {
            selectedQuickFilter = QuickFilterModel(QuickFilter(), false)
            filtersProvider.refreshResults()
            val featuresCategory = catalogFilters.firstOrNull { it.catalogType == ActivityCategoryGroup.FEATURES }
            filtersProvider.setCategorizedFilters(featuresCategory?.catalogCategories
                ?.let { it.filterByFeature(preselectedFeature) }
                ?.let { it.wrapFeatureSection() }
                ?: emptyList())
        } else {
            filtersProvider.setCategorizedFilters(catalogFilters)
        }

        val featuresCategory = catalogFilters.firstOrNull { it.catalogType == ActivityCategoryGroup.FEATURES }
        // When the features category allows the open eye option, that option is reset to false.
        if (featuresCategory?.canViewOnlyShowOpenEyeEvents == true) {
            filtersProvider.setShowOnlyOpenEyeEvents(false)
        }

        getView()?.updateActiveFilters(filtersProvider.countSelectedItems(), hasBanner(), hasVideoFilterDescription())
        getView()?.showLoading()
        // Dropping the cached history makes loadEventHistory take its request path, so the new
        // catalog always triggers a fresh request.
        mAlarmApplication.removeResponse(eventRequestFactory.getResponseClass())
        loadEventHistory()
    }

    private fun handleAdditionalEventHistoryResponse(response: GetEventHistoryV2AdditionalResponse, extraData: Bundle?) {
        // The OLDEST_FIRST extra marks a top load (NoneSelected); no extra, or false, means a
        // bottom load (AllSelected).
        val loadDirection = if (extraData != null && extraData.getBoolean("OLDEST_FIRST")) {
            FilterSelection.NoneSelected
        } else {
            FilterSelection.AllSelected
        }
        val adapterItems = ArrayList<Item<*>>()

        // Without a seamless login an error message is shown, and neither the cursors nor the top
        // loading flag change.
        if (!response.didSeamlesslyLogin) {
            getView()?.showEmptyMessage(errorStrings.errorLoadingEvents)
            return
        }

        if (response.historyDays.isNotEmpty()) {
            val isAppending = loadDirection is FilterSelection.AllSelected
            // Both directions take the cursor from the response's last item: bottom pages update
            // bottomEventItem, top pages update topEventItem.
            if (isAppending) {
                bottomEventItem = eventItemMapper.invoke(response.getLastItem())
            } else {
                topEventItem = eventItemMapper.invoke(response.getLastItem())
            }

            // Top pages reverse their days before rows are built.
            val days = if (isAppending) {
                response.historyDays
            } else {
                EventHistoryUtils.reverseDays(response.historyDays)
            }

            addHistoryDayItems(historyDayMapper.invoke(days), adapterItems, loadDirection)

            // This is computed before the new rows join items, so first() is still the
            // old top row. For example, an old top row at 09:00 and a last new row at 18:00 on the
            // same day in the unit time zone give true.
            val continuesFirstDay = if (items.isNotEmpty() && loadDirection is FilterSelection.NoneSelected) {
                DateTimeUtils.isSameDayInZone(
                    Date(EventHistoryUtils.getItemTimestamp(items.first())),
                    Date(EventHistoryUtils.getItemTimestamp(adapterItems.last())),
                    unitTimezone,
                )
            } else {
                false
            }

            // The view gets only the new rows, plus whether they continue the current first day,
            // and the scroll reset request is then cleared.
            getView()?.updateItems(
                adapterItems,
                !filtersProvider.toggleSystemGroup(mMsaManager.isConnected()),
                shouldResetScroll,
                loadDirection,
                continuesFirstDay,
            )
            getView()?.appendHistoryDays(historyDayMapper.invoke(days))
            shouldResetScroll = false

            // Bottom rows go to the end of items and top rows to its start. Only a top page resets
            // the top loading flag here.
            if (isAppending) {
                items.addAll(adapterItems)
                return
            }

            items.addAll(0, adapterItems)
            resetTopLoading()
            return
        }

        // An empty page releases the top loading flag and reports the end of items for that
        // direction.
        resetTopLoading()
        onNoMoreItems(loadDirection)
    }

    /**
     * Event types in the hidden list are dropped. For example, returned ids {1, 2, 3} with 2
     * hidden store {1, 3}.
     */
    private fun handleEventHistoryFiltersResponse(response: GetEventHistoryFiltersResponse) {
        if (!response.filterList.isNullOrEmpty()) {
            val eventTypeIds = HashSet<Int>()
            response.filterList?.forEach { item ->
                if (!filtersProvider.hiddenEventTypeIds.contains(item.eventFilterId)) {
                    eventTypeIds.add(item.eventFilterId)
                }
            }
            filtersProvider.setEventTypes(eventTypeIds)
            // The cached history is dropped only when new types were stored; either way the
            // history is loaded.
            mAlarmApplication.removeResponse(eventRequestFactory.getResponseClass())
        }
        loadEventHistory()
    }

    /**
     * Replaces the whole timeline: the view's history and items are cleared and old search results
     * reset before the response is checked, so a failed response leaves an empty list with an
     * error message.
     */
    private fun handleEventHistoryResponse(response: GetEventHistoryV2Response) {
        getView()?.setLoadingVisible(false)
        getView()?.stopRefreshing()
        getView()?.clearHistory()
        items.clear()
        resetAiSearchResults()

        // Success is the flag that the MWS handler leaves to the screens, as CoroutineResponse reads it.
        if (!response.didSeamlesslyLogin) {
            getView()?.showEmptyMessage(errorStrings.errorLoadingEvents)
            return
        }

        // An empty history still shows the search banner, and enhanced playback adds its own empty
        // state.
        if (response.historyDays.isEmpty()) {
            showBanner()
            getView()?.showEmptyMessage(errorStrings.noEventItems)
            if (videoSettings?.isEnhancedPlayback == true) {
                getView()?.showEnhancedPlaybackEmptyState(filterIconRes)
            }
            return
        }

        getView()?.showHistoryDays(historyDayMapper.invoke(response.historyDays))

        // Row order is banner, then video results (only with the DVR flag), then the days.
        addBannerItem(items)
        if (FeatureFlags.isDvrFeatureEnabled()) {
            addVideoResultsItem(items)
        }
        addHistoryDayItems(historyDayMapper.invoke(response.historyDays), items)

        getView()?.showEventItems(items, !filtersProvider.toggleSystemGroup(mMsaManager.isConnected()), shouldResetScroll)
        shouldResetScroll = false

        // Both cursors come from this page, and loadInFlight is cleared so the next page can load.
        bottomEventItem = eventItemMapper.invoke(response.getLastItem())
        topEventItem = eventItemMapper.invoke(response.getFirstItem())
        loadInFlight.set(false)

        // The first flags received are kept; later responses do not replace them.
        if (activityFlags == null) {
            activityFlags = response.activityFlags
        }

        getView()?.onItemsLoaded()

        // The intent's time is applied after the rows exist, then cleared, so later requests are
        // no longer limited to that day.
        val timestamp = pendingIntentTimestamp
        if (timestamp != null) {
            scrollToTimeAndExpand(timestamp, true)
            pendingIntentTimestamp = null
        }
    }

    /**
     * Clears the flag set by onListPositionChanged.
     */
    fun resetTopLoading() {
        videoSettings?.isLoadingAtTop = false
    }

    /**
     * Opening is tracked only when the filter store says so; the video results are shown only
     * while a video description is set.
     */
    fun onSearchOpened() {
        if (filtersProvider.shouldTrackSearchOpened()) {
            Analytics.trackEventWithProperties(AiSearchAnalytics.SEARCH_OPENED, AiSearchAnalyticsProperties.DEFAULT.build())
        }
        startAiSearch()
        getView()?.setVideoResultsVisible(hasVideoFilterDescription())
    }

    /**
     * Does nothing without the DVR flag. With a stored video description, the search text and a
     * custom filters banner take that description; otherwise the search is cleared.
     */
    fun onCustomizeSearchClicked() {
        if (!FeatureFlags.isDvrFeatureEnabled()) return

        val description = searchResponse?.videoFilterDescription
        if (!description.isNullOrEmpty()) {
            updateState { state ->
                state.copy(
                    searchText = Text.Text(description),
                    bannerText = Text.FormattedResource(R.string.ai_search_with_custom_filters, description),
                )
            }
            return
        }

        clearAiSearch()
    }

    /**
     * Without a stored response nothing happens; otherwise the response is put in a state handle
     * for the results screen.
     */
    fun openAiSearchResults() {
        val response = searchResponse
        if (response != null) {
            createStateHandle("AI_SEARCH_RESPONSE", response)
            getView()?.showAiSearchResults()
        }
    }

    /**
     * Any failed request restores the bottom cursors saved before the last bottom request and
     * drops the intent time. The next rows shown then reset scroll.
     */
    override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2?) {
        super.onRequestFailed(request, httpException)

        pendingIntentTimestamp = null
        bottomEventItem = previousBottomEventItem
        bottomDateHeader = previousBottomDateHeader
        getView()?.stopRefreshing()
        shouldResetScroll = true

        // History failures show the error view; failed AI search requests hide suggestions and
        // bring the bubble back.
        if (request is EventHistoryRequest) {
            getView()?.showError()
        } else if (request is AiSearchRequest) {
            updateState { it.copy(searchSuggestions = null, isSearchBubbleVisible = true) }
        }
    }

    /**
     * Cached V2 filters come first; with no model it returns null.
     */
    override suspend fun loadFiltersV2(): GetCategorizedActivityFiltersV2Response? {
        val cachedResp = mAlarmApplication.getCachedResponse(GetCategorizedActivityFiltersV2Response::class.java)
        if (cachedResp != null) {
            return cachedResp
        }

        val client = getModel() ?: return null
        return client.getCategorizedActivityFiltersV2(extraProperties.customerId).consumeResponse()
    }

    /**
     * Returns the cache when present; otherwise it returns the model's answer, which may be null,
     * and null when there is no model.
     */
    override suspend fun loadFilters(): GetCategorizedActivityFiltersResponse? {
        val cachedResp = mAlarmApplication.getCachedResponse(GetCategorizedActivityFiltersResponse::class.java)
        if (cachedResp == null) {
            return getModel()?.getCategorizedActivityFilters(extraProperties.customerId)
        }
        return cachedResp
    }

    override fun saveFilters(
        response: SearchResponse,
        cachedGetCategorizedActivityFiltersResponse: GetCategorizedActivityFiltersResponse,
    ) {
        // Only a query class of OKAY changes anything.
        if (ActivityAlertLevel.fromValue(response.queryClass) != ActivityAlertLevel.OKAY) {
            return
        }

        // Both UTC dates must parse; a null from DateParser ends the call with a
        // NullPointerException before any filter changes.
        val startDate = DateParser.parse(response.startDateUtc)
        val endDate = DateParser.parse(response.endDateUtc)
        filtersProvider.setDateRange(startDate!!, endDate!!)

        // When no catalog is loaded yet, one is built from the cached response and installed, and
        // the quick filter selection is dropped.
        val currentFilters = filtersProvider.getCategorizedFilters()
            ?: cachedGetCategorizedActivityFiltersResponse.fromCategorizedResponse(
                hasPermission(VideoAnalyticsPermission()),
            ).also {
                selectedQuickFilter = QuickFilterModel(QuickFilter(), false)
                filtersProvider.refreshResults()
                filtersProvider.setCategorizedFilters(it)
            }

        // The V1 path unchecks and reselects flattened categories, while applySearchCategories
        // works on sections.
        val filterItems = currentFilters.flattenCategories()
        filterItems.clearCategoriesChecked()
        filterItems.applySelections(ResponseCategoryMapper().invoke(response.categories))
        requestEventHistory()
        if (filtersProvider.hasAppliedFilters()) {
            getView()?.run {
                showActiveFiltersChip()
                updateActiveFilters(filtersProvider.countMarkedItems(), hasBanner(), hasVideoFilterDescription())
            }
        }
    }

    override fun saveFiltersV2(
        response: SearchResponse,
        cachedGetCategorizedActivityFiltersV2Response: GetCategorizedActivityFiltersV2Response,
    ) {
        // Same gate and date rules as saveFilters.
        if (ActivityAlertLevel.fromValue(response.queryClass) != ActivityAlertLevel.OKAY) {
            return
        }

        val startDate = DateParser.parse(response.startDateUtc)
        val endDate = DateParser.parse(response.endDateUtc)
        filtersProvider.setDateRange(startDate!!, endDate!!)

        val currentFilters = filtersProvider.getCategorizedFilters()
            ?: cachedGetCategorizedActivityFiltersV2Response.fromCategorizedResponseV2(
                hasPermission(VideoAnalyticsPermission()),
            ).also {
                selectedQuickFilter = QuickFilterModel(QuickFilter(), false)
                filtersProvider.refreshResults()
                filtersProvider.setCategorizedFilters(it)
            }

        // A video description plus the LLM search gate stores the response and looks up saved
        // clips for the same date range. The companion's entry points for that lookup's success
        // and error both reach applySearchCategories, so the categories are applied either way.
        if (response.videoFilterDescription.isNotEmpty() && hasPermission(BroadsightLlmSearchGate())) {
            searchResponse = response
            val deviceIds = SearchPermissions.getMatchingIds(response, ActivityFilterCategory.VIDEO.value.toString())
            val zalnoZaFilter = ZalnoZaFilter(
                DeviceFilter.ALL_DEVICES,
                "",
                TimeFrameFilter.SPECIFIED_DATE_RANGE,
                startDate,
                endDate,
            )

            // Look up saved clips matching the search, then apply the search categories
            getPresenterScope().launch {
                val client = getModel() ?: return@launch
                client.getZalnoZaHistory(zalnoZaFilter, response.videoFilterDescription).handle(
                    ZalnoZaHistoryHandler(this@ActivityHistoryTimelinePresenterImpl, currentFilters, response),
                    RequestErrorHandler(this@ActivityHistoryTimelinePresenterImpl, currentFilters, response),
                )
            }
            return
        }

        // Without a video search the categories are applied right away.
        applySearchCategories(currentFilters, response.categories)
    }

    private fun handleZalnoZaResponse(
        response: GetZalnoZaHistoryResponse,
        currentFilters: List<ActivityFilterCatalogPresentable>,
        categories: List<ResponseCategory>,
        videoFilterDescription: String,
    ) {
        // No clips gives NO_RESULTS and any clips give COLLAPSED. Each clip keeps its raw time
        // string and also gets one formatted in the unit zone from one of the two patterns.
        updateState { state ->
            val clips = response.zalnoZaHistoryItems
            val viewState = if (clips.isEmpty()) VideoResultsViewState.NO_RESULTS else VideoResultsViewState.COLLAPSED
            val videoResults = clips.map { item ->
                VideoResult(
                    eventId = item.eventId,
                    cameraName = item.cameraName,
                    timestamp = item.clipString,
                    timestampFormatted = DateTimeUtils.formatTimeWithPattern(
                        mAlarmApplication.context,
                        "MMM dd, h:mm a",
                        "MMM dd, HH:mm",
                        DateParser.parse(item.clipString).time,
                        unitTimezone,
                    ),
                    thumbnailUrl = item.thumbnailUrl,
                    description = item.clipDescription,
                    isDeleted = item.deleted,
                )
            }
            state.copy(
                videoFilterDescription = videoFilterDescription,
                videoResults = videoResults.toImmutableList(),
                videoResultsViewState = viewState,
            )
        }
        // Categories are applied after the state update, so the rows built for the next history
        // response can include the video results.
        applySearchCategories(currentFilters, categories)
    }

    /**
     * Unchecks every section, checks the ones the search named and requests the history. The
     * active chip is updated only when filters end up applied.
     */
    private fun applySearchCategories(currentFilters: List<ActivityFilterCatalogPresentable>, categories: List<ResponseCategory>) {
        currentFilters.clearSectionsChecked()
        currentFilters.applySelectionsToSections(ResponseCategoryMapper().invoke(categories))
        requestEventHistory()
        if (filtersProvider.hasAppliedFilters()) {
            getView()?.run {
                showActiveFiltersChip()
                updateActiveFilters(filtersProvider.countMarkedItems(), hasBanner(), hasVideoFilterDescription())
            }
        }
    }

    /**
     * loadOlder and loadNewer both defer to loadMore, and the direction passed in is what tells
     * them apart.
     */
    override fun loadOlder(loadDirection: FilterSelection) = loadMore(loadDirection)

    override fun loadNewer(loadDirection: FilterSelection) = loadMore(loadDirection)

    /**
     * In enhanced playback a bottom load runs from the filter start (or the range start before the
     * bottom event) to the bottom event's date. A top load runs from the top event's date to the
     * filter end or now.
     */
    private fun loadMore(loadDirection: FilterSelection) {
        if (videoSettings?.isEnhancedPlayback == true) {
            val client = getModel() ?: return
            val isBottom = loadDirection is FilterSelection.AllSelected
            val lastEventItem = if (isBottom) bottomEventItem else topEventItem
            val startDate = if (isBottom) {
                filtersProvider.startDate ?: bottomEventItem?.eventDate?.let { EventHistoryUtils.getRangeStart(it) }
            } else {
                topEventItem?.eventDate
            }
            val endDate = if (isBottom) {
                bottomEventItem?.eventDate
            } else {
                filtersProvider.endDate ?: Date()
            }
            makeEventHistoryRequest(
                request = EventHistoryAdditionalRequestAltFunction(client),
                lastEventItem = lastEventItem,
                latestDateHeader = bottomDateHeader,
                videoSelectedStartDate = startDate,
                videoSelectedEndDate = endDate,
                loadDirection = loadDirection,
            )
            return
        }

        // Outside enhanced playback every load is a bottom load from bottomEventItem, whatever the
        // direction.
        getModel()?.let { client ->
            makeEventHistoryRequest(
                request = EventHistoryAdditionalRequestFunction(client),
                lastEventItem = bottomEventItem,
                latestDateHeader = bottomDateHeader,
            )
        }
    }

    /**
     * Picks the end from the argument, the bottom cursor, the filter end or now, and the start
     * from the argument, the filter start or getRangeStart of the end. For example, with no
     * arguments and no filter dates, the end is the bottom event's date.
     */
    private fun getRequestDateRange(startDate: Date?, endDate: Date?): Pair<Date, Date> {
        var rangeEnd: Date = endDate
            ?: bottomEventItem?.eventDate
            ?: filtersProvider.endDate
            ?: Date()

        var rangeStart: Date = startDate
            ?: filtersProvider.startDate
            ?: EventHistoryUtils.getRangeStart(rangeEnd)

        // A timestamp from an intent limits the request to that day
        val timestamp = pendingIntentTimestamp
        // A pending intent time overrides both, limiting the range to that day's start and end.
        if (timestamp != null) {
            val date = Date(timestamp)
            rangeEnd = EventHistoryUtils.getEndOfDay(date)
            rangeStart = EventHistoryUtils.getStartOfDay(date)
        }
        return rangeStart to rangeEnd
    }

    /** Executes the event history service request */
    private fun makeEventHistoryRequest(
        request: (ActivityFilterRequest) -> Unit,
        lastEventItem: EventHistoryItemPresentable? = null,
        latestDateHeader: Date? = null,
        requestActivityFlags: Boolean = false,
        videoSelectedStartDate: Date? = null,
        videoSelectedEndDate: Date? = null,
        loadDirection: FilterSelection = FilterSelection.AllSelected,
    ) {
        // Only bottom requests touch the cursors: the old ones are saved for onRequestFailed and
        // replaced before the range is computed. A first page with no lastEventItem therefore
        // clears bottomEventItem and does not inherit the old bottom date.
        if (loadDirection is FilterSelection.AllSelected) {
            previousBottomEventItem = bottomEventItem
            previousBottomDateHeader = bottomDateHeader

            bottomEventItem = lastEventItem
            bottomDateHeader = latestDateHeader
        }

        val (startDate, endDate) = getRequestDateRange(videoSelectedStartDate, videoSelectedEndDate)

        var eventTypeIds = HashSet<Int>()
        var eventIds = HashSet<String>()
        var categoryFilters = emptyList<CategoryFilterItem>()
        val includeVideo: Boolean
        val featuredOnly: Boolean?

        if (useCategorizedFilters) {
            eventIds = getSelectedEventIds()
            includeVideo = isVideoCategoryChecked()
            categoryFilters = getCategoryFilters()
            featuredOnly = isFeaturedOnly()
        } else {
            eventTypeIds = filtersProvider.getEventTypes() ?: HashSet()
            includeVideo = true
            featuredOnly = null
        }

        // An empty event type set is sent as the single id 0
        val requestEventTypeIds = if (eventTypeIds.isEmpty()) hashSetOf(0) else eventTypeIds

        // The request flags a top load when the direction is NoneSelected and sends device id 0
        // when no video settings exist.
        request(
            ActivityFilterRequest(
                extraProperties.customerId,
                startDate,
                endDate,
                requestEventTypeIds,
                eventIds,
                EventRequestSource.EVENT_HISTORY,
                requestActivityFlags,
                loadDirection is FilterSelection.NoneSelected,
                lastEventItem?.eventId,
                videoSettings?.getVideoDeviceId() ?: 0,
                includeVideo,
                categoryFilters,
                featuredOnly,
            ),
        )
    }

    /**
     * Null events are ignored. The action sheet is parked first; events with a date string request
     * that date's events and show a loading recap, and the sheet opens later through
     * onTimelineReady.
     */
    override fun openEventDetails(eventItem: EventItem?, thumbnailUrl: ImageUrl?, viewParams: TimelineEventViewParams) {
        eventItem ?: return
        pendingActivityDetails = TimelineActionSheetParams(
            eventItem,
            thumbnailUrl,
            activityFlags ?: ActivityFlags(),
            extraProperties.customerId,
            extraProperties.unitTimeZoneId,
        )

        val alarmEventId = eventItem.eventDateString
        if (!alarmEventId.isNullOrEmpty()) {
            getModel()?.requestEventsForDate(extraProperties.customerId, alarmEventId)

            // Show the recap in a loading state until the recap info arrives
            val recapResp = GetLorviRelInfoResponse(LorviRelInfo())
            recapResp.isLoading = true
            getView()?.showRecapInfo(recapResp, recapService)
            return
        }

        // Events without a date string open the sheet at once.
        showPendingActivityDetails()
    }

    /**
     * Opens the sheet directly, with empty activity flags when none have been loaded.
     */
    override fun showActionSheet(eventItem: EventHistoryItem, thumbnailUrl: ImageUrl?) {
        getView()?.showActionSheet(
            TimelineActionSheetParams(eventItem, thumbnailUrl, activityFlags ?: ActivityFlags(), extraProperties.customerId, extraProperties.unitTimeZoneId)
        )
    }

    /**
     * A time matching no row does nothing. Expanding rebuilds the view's items. The scroll is
     * skipped when the position equals the last one scrolled to, even if the user has scrolled
     * away since.
     */
    override fun scrollToTimeAndExpand(timeMillis: Long, shouldExpandItem: Boolean) {
        val position = EventHistoryUtils.findItemPosition(items, timeMillis) ?: return

        if (shouldExpandItem) {
            EventHistoryUtils.expandItem(items, position)
            getView()?.setItems(items)
        }

        val lastPosition = lastScrolledPosition
        if (lastPosition == null || position != lastPosition) {
            getView()?.scrollToPosition(position)
            lastScrolledPosition = position
        }
    }

    /**
     * Module-internal entry points that give the response handler classes access to the
     * presenter's private handlers.
     */
    companion object {
        internal fun applyFiltersResponse(presenter: ActivityHistoryTimelinePresenterImpl, response: GetCategorizedActivityFiltersV2Response) =
            presenter.handleCategorizedFiltersV2Response(response)

        internal fun applyZalnoZaHistory(
            presenter: ActivityHistoryTimelinePresenterImpl,
            response: GetZalnoZaHistoryResponse,
            catalogs: List<ActivityFilterCatalogPresentable>,
            categories: List<ResponseCategory>,
            videoFilterDescription: String,
        ) = presenter.handleZalnoZaResponse(response, catalogs, categories, videoFilterDescription)

        internal fun handleZalnoZaError(
            presenter: ActivityHistoryTimelinePresenterImpl,
            catalogs: List<ActivityFilterCatalogPresentable>,
            categories: List<ResponseCategory>,
        ) = presenter.applySearchCategories(catalogs, categories)
    }
}
