/*
 * Drives a multi-system activity timeline: it loads the filter catalog, requests history days for
 * a date window and turns each response into adapter items with date headers, per-customer
 * location headers and event rows. When the view asks for more, later pages are appended.
 * lastEvent, lastDate, pendingDate and lastTimeGroupId carry pagination state between the request
 * builders and addHistoryDays. An initial request saves and clears that state, and a failed
 * request restores it. When no end date is chosen and a response has no days, the same request is
 * sent once more with a 7-day window instead of 3. Filters are loaded before history, and every
 * history response first requests missing permissions for the customers whose groups have
 * thumbnails or blocked events.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter

import android.content.Intent
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryTimelinePresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model.SystemGroupEventHistoryItemPresentable
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view.EnterpriseActivityHistoryTimelineView
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.GetEnterpriseActivityHistoryAdditionalResponse
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.GetEnterpriseActivityHistoryResponse
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.android.webservice.response.SystemGroupEventHistoryDayItem
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import timeline.items.CancelableEventItem
import timeline.items.LocationHeaderItem
import timeline.items.MultipleEventsItem
import timeline.items.SingleEventItem
import app.torvavio.RequestClient
import activityhistory.presenter.EventThumbnailView
import activityhistory.repository.TimelineRepository
import app.recycler.AbstractItem
import app.recycler.Item
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import activityhistory.timeline.TimelineNoActivityItem
import app.activityhistory.timeline2.TimelineHelper
import app.timeline.actionsheet.TimelineActionSheetParams
import app.util2.FeatureFlags
import app.util2.isSameDayAs
import app.cancel.CancelCode
import app.customer2.CustomerPermissionsUpdater
import app.http.HttpException2
import activityhistory2.ActivityFilterCatalogPresentable
import activityhistory2.ActivityFilterCategory
import activityhistory2.ActivityFilterView
import activityhistory2.FilterSelection
import activityhistory2.FilterSelection.AllSelected
import activityhistory2.FilterSelection.NoneSelected
import activityhistory2.TimelineEventViewParams
import activityhistory2.fromCategorizedResponse
import activityhistory2.fromCategorizedResponseV2
import activityhistory2.flattenCategories
import activityhistory2.collectFilterIds
import activityhistory2.collectSubsectionIds
import activityhistory2.toCategoryFilters
import activityhistory2.findCategory
import app.activityhistory2.BaseActivityHistoryRequestParams
import app.activityhistory2.InitialActivityHistoryRequestParams
import app.activityhistory2.AdditionalActivityHistoryRequest
import app.security.WebRequest
import app.image.ImageUrl
import app.ui.DarkThemeState
import app.module.DependencyFactory
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.eventhistory.model.EventHistoryItem2
import activityhistory3.ActivityHistoryApi
import activityhistory3.ActivityHistoryRepository
import activityhistory3.ActivityHistoryRequestFactory
import activityhistory.timeline2.DayItemPresentable
import activityhistory.timeline2.SystemGroupTimeGroupItemPresentable as TimeGroupItemPresentable
import activityhistory.timeline2.TimelineDateHeaderItem
import app.webservice.coroutine.CoroutineResponse
import app.util4.Logger2
import detection.types.FeatureType
import kotlinx.coroutines.launch
import java.util.Date
import java.util.TimeZone

/**
 * Enterprise-specific activity history timeline presenter with multi-system pagination.
 * Tracks event/date of the last loaded item to continue pagination across historyDays
 * (groups of log items for each date).
 */
class EnterpriseActivityHistoryTimelinePresenterImpl(
    private val filtersProvider: ActivityFilterView,
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val dependencyProvider: DependencyFactory = DependencyFactory(isEnterprise = true),
    private val customerPermissionsUpdater: CustomerPermissionsUpdater =
        CustomerPermissionsUpdater(application = application,
            requestProcessor = requestProcessor,
            msaManager = msaManager)
) : BaseActivityHistoryTimelinePresenterImpl<EnterpriseActivityHistoryTimelinePresenter, EnterpriseActivityHistoryTimelineView, ActivityHistoryApi>(application,
    msaManager,
    requestProcessor,
    filtersProvider,
    dependencyProvider),
    ViewCallbacks.ViewDispatcher,
    EnterpriseActivityHistoryTimelinePresenter,
    EventThumbnailView {

    companion object {}

    /**
     * Set to System.currentTimeMillis() only after an initial history request returns a non-null
     * response; additional pages do not update it.
     */
    override var lastRequestTime: Long = 0

    /** Cursor for paginating across server responses, set from the last event of the response */
    private var lastEvent: SystemGroupEventHistoryItemPresentable? = null

    /** Date of the last loaded day, used to skip a repeated date header when more days are appended */
    private var lastDate: Date? = null

    /** Used to track the last time group ID of the previous page, so the first group of the next page can be filtered as a duplicate */
    private var lastTimeGroupId = 0

    /** Set at the end of each addHistoryDays call to the date of the last day item.
     *  Used in addTimeGroupHeader to suppress a duplicate group-location header on response boundaries
     *  where the first group's date falls on the same date as the last group already shown. */
    private var pendingDate: Date? = null

    /** Flag to indicate pending data refresh for the timeline view */
    private var needsRefresh = false

    /** Previous lastEvent and lastDate saved so failed requests can restore pagination state */
    private var savedEvent: SystemGroupEventHistoryItemPresentable? = null
    /**
     * savedEvent and savedDate are written only by makeEventHistoryRequest and read only by
     * onRequestFailed.
     */
    private var savedDate: Date? = null

    /** Set to true while falling back to a week request, resets on the next handled response */
    private var isWeekMode = false

    /** Lazy initialization of timezone preferences */
    private val store by lazy { dependencyProvider.createInfoProvider() }
    /**
     * Built eagerly at construction from the application context; supplies the error and no-events
     * texts shown by both response handlers.
     */
    private val emptyStateMessages = dependencyProvider.createTimelineStrings(mAlarmApplication.context)

    /**
     * Identifies blocked events: eventTypeId == 99 and not deleted.
     * Time groups containing such events also get their permissions requested.
     */
    private fun isBlockedEvent(event: EventHistoryItem): Boolean {
        // Type id 99 is tested literally; a deleted event of that type does not count as blocked.
        return event.eventTypeId == 99 && !event.isDeleted
    }

    /** How many days to request per page when no end date is selected */
    private fun getLoadDayCount(): Int = if (isWeekMode) 7 else 3

    /**
     * When an end date is selected, the window is fixed by the filter and the empty-response week
     * fallback is skipped in both handlers.
     */
    private fun hasEndDate(): Boolean = filtersProvider.endDate != null

    /**
     * Invoked with a history response to map its raw days into the DayItemPresentable list that
     * addHistoryDays consumes.
     */
    private val dayMapper by lazy { dependencyProvider.createLocationTracker(application.context) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Continues back in time from the last shown event: its date becomes previousDate and, with no
     * end filter, nextDate is that date minus the current day count. Its id goes to the server as
     * the cursor. With no lastEvent, the start filter or the current time is used instead.
     */
    override fun makeAdditionalEventHistoryRequest(loadDirection: FilterSelection) {
        // All inputs are read before launching, so the coroutine uses the pagination and filter
        // state as it was when the request was made.
        val date = lastEvent?.eventDate ?: filtersProvider.startDate ?: Date()
        val endDate = filtersProvider.endDate ?: TimelineHelper.minusDays(date, getLoadDayCount())
        // The stored timezone for the current customer index is used, falling back to the device
        // default id when the stored value is empty.
        val timezone = store.getTimezone(mMsaManager.getCustomerIndex()).ifEmpty { TimeZone.getDefault().id }
        val categorized = filtersProvider.categorizedFilters
        val flatCategorized = categorized?.let { flattenCategories(it) }
        val customerIndex = mMsaManager.getCustomerIndex()
        val lastEventId = lastEvent?.eventId

        // A null api or null response ends the call silently; the view's loading indicator is then
        // not hidden by this path.
        presenterScope.launch {
            val response =
                api?.getEnterpriseActivityHistoryAdditional(
                    BaseActivityHistoryRequestParams(
                        customerIndex = customerIndex,
                        timezone = timezone,
                        nextDate = endDate,
                        previousDate = date,
                        lastEventId = lastEventId,
                        showBlockedEvents = true,
                        deviceIds = collectFilterIds(flatCategorized).joinToString(";"),
                        subsectionIds = collectSubsectionIds(flatCategorized).joinToString(";"),
                        categoryFilters = flatCategorized.toCategoryFilters(),
                        hideOtherVideoClips = flatCategorized?.findCategory(ActivityFilterCategory.VIDEO)?.isVideoOnly() ?: true
                    )
                )
            response?.let {
                handleEventHistoryAdditionalResponse(it, loadDirection)
            }
        }
    }

    override fun notifyAdditionalLoad(loadDirection: FilterSelection) {
        view?.onAdditionalLoad(loadDirection)
    }

    override fun onStop() {
        super.onStop()
        // The permissions updater's listener is detached on stop so it no longer reports to this
        // presenter while stopped.
        customerPermissionsUpdater.clearListener()
    }

    /**
     * Each resume starts pagination from scratch, including the header de-duplication state,
     * before anything is loaded.
     */
    override fun onResume6() {
        super.onResume6()
        super.resetPagination()
        pendingDate = null
        lastTimeGroupId = 0
        // Without a filter catalog, the filters are fetched first; applyCatalogFilters then clears
        // the cached history and calls loadHistoryEvents itself.
        if (filtersProvider.categorizedFilters == null) {
            makeGetCategorizedActivityFiltersRequest()
        } else {
            loadHistoryEvents()
        }
    }

    override fun onReady2() {
        super.onReady2()
        // Requests a fresh first page regardless of any cached response.
        makeEventHistoryRequest()
    }

    /**
     * Only the enterprise history response type is reported to the base presenter.
     */
    override fun getResponseClasses(): List<Class<out GetEnterpriseActivityHistoryResponse>> =
        listOf(GetEnterpriseActivityHistoryResponse::class.java)

    override fun createRepository(): TimelineRepository =
        ActivityHistoryRepository(mAlarmApplication,
            mRequestProcessor,
            this,
            ActivityHistoryRequestFactory(),
            mMsaManager)

    /**
     * Builds the rendering parameters for one customer; landscape thumbnails shrink when the
     * application is not ready or the dark theme is active.
     */
    private fun createFilters(customerId: Int): TimelineEventViewParams = TimelineEventViewParams(presenter = this,
        isInVideoScreen = false,
        inlineVideoClipHelper = videoPanelController,
        shrinkThumbnailInLandscape = !mAlarmApplication.isReady || DarkThemeState.isDarkThemeActive(),
        extendDescription = true,
        hasContinuousRecordingOrSvr = TimelineHelper.hasMsaSubscription(mMsaManager, customerId),
        alwaysShowActionSheet = true)

    /**
     * LinkedHashMap keeps the events' order; events without a thumbnail URL are left out, and a
     * repeated eventId keeps its first position but the later URL.
     */
    private fun createThumbnailMap(events: List<SystemGroupEventHistoryItemPresentable>): LinkedHashMap<Long, ImageUrl> {
        val map = LinkedHashMap<Long, ImageUrl>()
        events.forEach { event ->
            TimelineHelper.buildThumbnailUrl(event, event.customerId, mMsaManager, actionRequestFactory)?.let {
                map[event.eventId] = it
            }
        }
        return map
    }

    /**
     * Builds a SingleEventItem with a thumbnail and view params; despite the method name,
     * createEventItem uses it for NOT_CANCELABLE events.
     */
    private fun createCancelableEventItem(event: SystemGroupEventHistoryItemPresentable): SingleEventItem {
        return SingleEventItem(event = event,
            thumbUrl = TimelineHelper.buildThumbnailUrl(event, event.customerId, mMsaManager, actionRequestFactory),
            viewParams = createFilters(event.customerId))
    }

    /**
     * Builds a CancelableEventItem that reports back to this presenter; createEventItem uses it
     * for every command status other than NOT_CANCELABLE.
     */
    private fun createSingleEventItem(event: SystemGroupEventHistoryItemPresentable): CancelableEventItem {
        return CancelableEventItem(event, this)
    }

    /**
     * isLastItem takes the base presenter's isTimelineEmpty value at the moment the group is
     * built.
     */
    private fun createTimeGroupItem(timeGroup: TimeGroupItemPresentable): MultipleEventsItem {
        return MultipleEventsItem(
            timeGroup = timeGroup,
            thumbnailUrls = createThumbnailMap(timeGroup.events),
            isLastItem = isTimelineEmpty,
            viewParams = createFilters(timeGroup.customerId)
        )
    }

    private fun createEventItem(event: SystemGroupEventHistoryItemPresentable): AbstractItem<*> {
        return when (event.commandStatus) {
            CancelCode.NOT_CANCELABLE -> createCancelableEventItem(event)
            else -> createSingleEventItem(event)
        }
    }

    /**
     * Three cases: with no cached response, a request is made behind a loading indicator. With a
     * cached response and existing items, those items are shown again unchanged. With a cached
     * response and no items, the cached response is rendered as if it had just arrived.
     */
    private fun loadHistoryEvents() {
        // Check for a cached response on the application
        val cachedResponse = mAlarmApplication.getResponse(GetEnterpriseActivityHistoryResponse::class.java)

        if (cachedResponse == null) {
            // No cached response - set loading and make a new request
            view?.setLoadingVisible(true)
            makeEventHistoryRequest()
        } else {
            // Cached response exists - use it
            if (items.isNotEmpty()) {
                // Items already exist - just show them without clearing
                view?.setLoadingVisible(false)
                view?.showEventItems(items = items,
                    toggleViewMode = filtersProvider.toggleSystemGroup(isSystemReady = mMsaManager.isConnected()))
            } else {
                presenterScope.launch {
                    handleEventHistoryResponse(response = cachedResponse)
                }
            }
        }
    }

    /**
     * Starts a first page: pagination state is saved for onRequestFailed and then cleared, so
     * addHistoryDays treats the first day as the top of the list and shows the start icon on its
     * header.
     */
    fun makeEventHistoryRequest() {
        savedEvent = lastEvent // Save current state in case the next request fails
        savedDate = lastDate
        lastEvent = null
        lastDate = null

        // The start date is the filter start or now, and the end date is earlier, e.g. a start of
        // the 10th with a 3-day count sends nextDate the 7th.
        val startDate = filtersProvider.startDate ?: Date()
        val endDate = filtersProvider.endDate ?: TimelineHelper.minusDays(startDate, getLoadDayCount())
        val timeZone = store.getTimezone(mMsaManager.getCustomerIndex()).ifEmpty { TimeZone.getDefault().id }
        val selectedFlatFilters = filtersProvider.categorizedFilters?.let { flattenCategories(it) }

        presenterScope.launch {
            val response =
                api?.getEnterpriseActivityHistory(
                    InitialActivityHistoryRequestParams(
                        base = BaseActivityHistoryRequestParams(
                            customerIndex = mMsaManager.getCustomerIndex(),
                            timezone = timeZone,
                            nextDate = endDate,
                            previousDate = startDate,
                            lastEventId = null,
                            showBlockedEvents = true,
                            deviceIds = collectFilterIds(selectedFlatFilters).joinToString(";"),
                            subsectionIds = collectSubsectionIds(selectedFlatFilters).joinToString(";"),
                            categoryFilters = selectedFlatFilters.toCategoryFilters(),
                            hideOtherVideoClips = selectedFlatFilters?.findCategory(ActivityFilterCategory.VIDEO)?.isVideoOnly() ?: true
                        ),
                        clientProvidedTimeZone = TimeZone.getDefault().id
                    )
                )

            response?.let {
                lastRequestTime = System.currentTimeMillis()
                handleEventHistoryResponse(response = response)
            }
        }
    }

    private fun makeGetCategorizedActivityFiltersRequest() {
        // The feature flag picks the V2 or the original filter endpoint; each path reuses a cached
        // response before going to the network.
        if (FeatureFlags.isDvrFeatureEnabled()) {
            val cachedV2Response = mAlarmApplication.getResponse(GetCategorizedActivityFiltersV2Response::class.java)

            if (cachedV2Response != null) {
                applyFiltersV2Response(cachedV2Response)
            } else {
                presenterScope?.launch {
                    val response = api?.getCategorizedActivityFiltersV2()
                    response?.suspendHandle(object : CoroutineResponse.SuccessHandler<GetCategorizedActivityFiltersV2Response> {
                        override suspend fun handle(value: GetCategorizedActivityFiltersV2Response) {
                            applyFiltersV2Response(value)
                        }
                    }, object : CoroutineResponse.ErrorHandler {
                        // V2 failures are only logged, and the supplied callback, when present, is
                        // invoked; no filters are applied.
                        override suspend fun handle(exception: RequestException, callback: (() -> Unit)?) {
                            Logger2.logDebug(exception.message)
                            callback?.invoke()
                        }
                    })
                }
            }
        } else {
            val cachedResponse = mAlarmApplication.getResponse(GetCategorizedActivityFiltersResponse::class.java)

            if (cachedResponse != null) {
                applyFiltersResponse(cachedResponse)
            } else {
                presenterScope?.launch {
                    val response = api?.getCategorizedActivityFilters()
                    // On the original endpoint a null response leaves the filters unset with no
                    // message.
                    response?.let { applyFiltersResponse(it) }
                }
            }
        }
    }

    private fun applyFiltersResponse(response: GetCategorizedActivityFiltersResponse) {
        // Both response versions are converted with skipAllCheckedInitially set to true before
        // being applied.
        applyCatalogFilters(fromCategorizedResponse(response, skipAllCheckedInitially = true))
    }

    private fun applyFiltersV2Response(response: GetCategorizedActivityFiltersV2Response) {
        applyCatalogFilters(fromCategorizedResponseV2(response, skipAllCheckedInitially = true))
    }

    /**
     * Stores the catalog, adjusts the open-eye setting and then reloads history. The cached
     * history response is cleared first, so loadHistoryEvents always takes its network branch.
     */
    private fun applyCatalogFilters(catalogFilters: List<ActivityFilterCatalogPresentable>) {
        filtersProvider.setCategorizedFilters(catalogFilters)

        // Only the first catalog of type FEATURES is checked; a missing catalog or a null or false
        // flag leaves the setting unchanged.
        val shouldHideOpenEye = catalogFilters.firstOrNull { it.catalogType == FeatureType.FEATURES }
            ?.canViewOnlyShowOpenEyeEvents == true

        if (shouldHideOpenEye) {
            filtersProvider.setShowOnlyOpenEyeEvents(false)
        }

        view?.showLoading()

        mAlarmApplication.clearResponses(GetEnterpriseActivityHistoryResponse::class.java)
        loadHistoryEvents()
    }

    /**
     * Items that are not SystemGroupEventHistoryItemPresentable are ignored. Missing permissions
     * for the event's customer are requested before the action sheet opens, and the thumbnail URL
     * is built from the event itself.
     */
    override fun onEventSelected(eventHistoryItem: EventHistoryItem2, thumbnailUrl: ImageUrl?) {
        presenterScope.launch {
            val event = eventHistoryItem as? SystemGroupEventHistoryItemPresentable ?: return@launch

            customerPermissionsUpdater.requestMissingPermissions(listOf(event.customerId))

            view?.let { eventView ->
                val eventThumbnailUrl = TimelineHelper.buildThumbnailUrl(event = event,
                    customerId = event.customerId,
                    msaManager = mMsaManager,
                    actionRequestFactory = actionRequestFactory)

                // Events without activity flags get a default ActivityFlags instance, and the
                // sheet uses the event's own unit timezone rather than the stored one.
                val flags = event.activityFlags ?: ActivityFlags()
                val timezoneId = event.unitTimeZone.id
                val params =
                    TimelineActionSheetParams(event = event, eventThumbnailUrl = eventThumbnailUrl, flags = flags, customerId = event.customerId, unitTimeZone = timezoneId)
                eventView.showActionSheet(params)
            }
        }
    }

    /** Update the status of a cancelable event after a cancel request finished */
    override fun onCancelEventResult(eventId: Long, isSuccess: Boolean) {
        // Only the first CancelableEventItem with this eventId is updated; when none matches,
        // nothing is refreshed, though a failure still shows the error.
        val cancelableItem = items.filterIsInstance<CancelableEventItem>().firstOrNull { it.event.eventId == eventId }
        cancelableItem?.event?.commandStatus = if (isSuccess) CancelCode.CANCELED else CancelCode.FAILED
        // The row is refreshed only when the item knows its adapter position.
        cancelableItem?.adapterPosition?.let { position ->
            view?.refreshItem(position)
        }
        if (!isSuccess) {
            view?.showCancelFailedError()
        }
    }

    /** Handle failed request and revert pagination state */
    override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2) {
        // Pagination restore is applied for every failed request, initial or additional, so the
        // next additional load resumes from the last successfully shown event.
        super.onRequestFailed(request, httpException)
        lastEvent = savedEvent
        lastDate = savedDate
        view?.reloadContent()
        // The next successful response passes this flag to the view as shouldUpdateSelectedFilters
        // and then resets it.
        needsRefresh = true
        if (request is AdditionalActivityHistoryRequest) {
            view?.onLoadMoreFailed()
        }
    }

    /** Flatten all timegroups in one list, keep timegroups with thumbnail or blocked events and request permissions for their customers */
    suspend fun filterAndRegisterTimeGroups(historyDays: List<SystemGroupEventHistoryDayItem>) {
        val timeGroupsWithThumbnails = historyDays
            .flatMap { it.timeGroups }
            .filter { timeGroup ->
                timeGroup.events.any { event -> event.thumbnailUrl != null || isBlockedEvent(event) }
            }

        val customerIds = timeGroupsWithThumbnails.map { it.customerId }.distinct()
        if (customerIds.isNotEmpty()) {
            customerPermissionsUpdater.requestMissingPermissions(customerIds)
        }
    }

    /** Process additional events response by mapping to view models and appending to existing items */
    suspend fun handleEventHistoryAdditionalResponse(
        response: GetEnterpriseActivityHistoryAdditionalResponse,
        loadDirection: FilterSelection
    ) {
        // A first empty response without an end date switches to week mode and repeats the request
        // from the same cursor. The repeat always falls through here, because isWeekMode is then
        // true, and the mode is reset for later pages.
        if (!hasEndDate() && !isWeekMode && response.historyDays.isEmpty()) {
            isWeekMode = true
            makeAdditionalEventHistoryRequest(loadDirection)
            return
        }
        isWeekMode = false

        val addHistoryItemList = mutableListOf<Item<*>>()
        filterAndRegisterTimeGroups(response.historyDays)
        view?.setLoadingVisible(false)
        view?.reloadContent()

        // An unsuccessful response shows the error text but keeps the items already shown, since
        // this handler only appends.
        if (!response.isSuccessful()) {
            view?.showEmptyMessage(emptyMessage = emptyStateMessages.errorLoadingEvents)
        } else {
            if (response.historyDays.isNotEmpty()) {
                // Days are built into a separate list so the view receives only the new items,
                // which are then appended to items after the update.
                val historyDays = this.dayMapper.invoke(response)
                addHistoryDays(historyDays, addHistoryItemList, isFromAdditionalRequest = true)
                // lastEvent moves to the last event of this page; when the page has days but no
                // events it becomes null, and the next request falls back to the start filter or
                // now.
                lastEvent = findLastEvent(historyDays)
                view?.updateItems(items = addHistoryItemList,
                    toggleViewMode = filtersProvider.toggleSystemGroup(isSystemReady = mMsaManager.isConnected()),
                    shouldUpdateSelectedFilters = needsRefresh,
                    loadDirection = AllSelected,
                    notifyAdditionalLoad = false)
                needsRefresh = false
                items.addAll(addHistoryItemList)
                loading.set(false)
            } else {
                // An empty successful page, after the week retry, only notifies the view that no
                // more was loaded.
                notifyAdditionalLoad(loadDirection = AllSelected)
            }
        }
    }

    /** Process event history response by converting entities to view models and updating the view */
    suspend fun handleEventHistoryResponse(response: GetEnterpriseActivityHistoryResponse) {
        // Same week fallback as for additional pages, but the repeat goes through
        // makeEventHistoryRequest, which saves and clears pagination state again.
        if (!hasEndDate() && !isWeekMode && response.historyDays.isEmpty()) {
            isWeekMode = true
            makeEventHistoryRequest()
            return
        }
        isWeekMode = false

        filterAndRegisterTimeGroups(response.historyDays)
        view?.setLoadingVisible(false)
        view?.reloadContent()

        // The server timezone is stored before items are built, so the same-day check in
        // addHistoryDays uses it.
        applyTimeZone(response.timezone, shouldHideTimePill = response.shouldHideTimeZonePill)

        // Items are cleared before the success check, so an error or an empty result replaces the
        // previous list with a message.
        items.clear()

        if (!response.isSuccessful()) {
            view?.showEmptyMessage(emptyMessage = emptyStateMessages.errorLoadingEvents)
        } else {
            if (response.historyDays.isNotEmpty()) {
                val historyDays = this.dayMapper.invoke(response)
                lastEvent = findLastEvent(historyDays)
                // Items are written straight into this.items, and the whole list is then shown,
                // unlike the additional path.
                addHistoryDays(historyDays, this.items)
                view?.showEventItems(items = items,
                    toggleViewMode = filtersProvider.toggleSystemGroup(isSystemReady = mMsaManager.isConnected()),
                    shouldUpdateSelectedFilters = needsRefresh)
                needsRefresh = false
                loading.set(false)
            } else {
                view?.showEmptyMessage(emptyMessage = emptyStateMessages.noEventItems)
            }
        }
    }

    /** Find last event for pagination */
    private fun findLastEvent(historyDays: List<DayItemPresentable>): SystemGroupEventHistoryItemPresentable? {
        // Days without time groups and groups without events are skipped; null when no event exists.
        return historyDays.flatMap { it.timeGroups }.flatMap { it.events }.lastOrNull()
    }

    /** Update timezone settings */
    private fun applyTimeZone(timezone: String?, shouldHideTimePill: Boolean) {
        // A null timezone leaves the stored timezone and the view unchanged; otherwise it is saved
        // for the current customer index and pushed to the view with the pill setting.
        timezone?.let {
            val store = dependencyProvider.createInfoProvider()
            store.setTimezone(it, mMsaManager.getCustomerIndex())
            view?.updateTimeZone(it, shouldHideTimePill)
        }
    }

    /** Add timegroup header for additional response to prevent duplicates
     *
     * @param isFromAdditionalRequest Whether the request is from additional response
     * @param timeGroup The time group to add
     * @param dayDate The date of the day group
     * @param adapterItemsList The list of items to add the header to
     * @param latestCustomerId The latest customer ID
     */
    private fun addTimeGroupHeader(
        isFromAdditionalRequest: Boolean,
        timeGroup: TimeGroupItemPresentable,
        dayDate: Date,
        adapterItemsList: MutableList<Item<*>>,
        latestCustomerId: Int
    ) {
        // For the first group of an additional page, the header is dropped only when both the day
        // date equals pendingDate and the customer equals the last group's customer from the
        // previous page. Both values are then reset, so later groups are not compared with the old
        // page.
        if (isFromAdditionalRequest) {
            if (dayDate != pendingDate || timeGroup.customerId != lastTimeGroupId) {
                adapterItemsList.add(LocationHeaderItem(timeGroup.hashCode(), mMsaManager.getCustomerLabel(timeGroup.customerId)))
            }
            pendingDate = null
            lastTimeGroupId = 0
        } else if (timeGroup.customerId != 0 && latestCustomerId != timeGroup.customerId) {
            adapterItemsList.add(LocationHeaderItem(timeGroup.hashCode(), mMsaManager.getCustomerLabel(timeGroup.customerId)))
        }
    }

    /** Populate items from history response, interleaving TimelineDateHeaderItem, LocationHeaderItem, and event items */
    fun addHistoryDays(
        historyDays: List<DayItemPresentable>,
        adapterItemsList: MutableList<Item<*>>,
        loadDirection: FilterSelection = AllSelected,
        isFromAdditionalRequest: Boolean = false
    ) {
        // Only the first time group of an additional response is checked against the previous page
        var fromAdditionalRequest = isFromAdditionalRequest
        // The first new day gets no date header only when lastDate exists and falls on the same
        // calendar day in the stored timezone. historyDays.first() is only reached when lastDate
        // is set, and last() only when loadDirection is AllSelected; both throw on an empty list.
        var needDateHeader = this.lastDate?.let {
            it.isSameDayAs(historyDays.first().date, TimeZone.getTimeZone(this.store.getTimezone(this.mMsaManager.getCustomerIndex())))
        } != true
        // The start icon goes on the first header only for a fresh list or a NoneSelected
        // direction.
        var isFirstDateHeader = this.lastDate == null || loadDirection is NoneSelected
        if (loadDirection is AllSelected) {
            this.lastDate = historyDays.last().date
        }

        for (dayItem in historyDays) {
            if (needDateHeader) {
                adapterItemsList.add(
                    TimelineDateHeaderItem(
                        headerTitle = dayItem.dateHeaderTitle,
                        callbacks = this,
                        showStartIcon = isFirstDateHeader
                    )
                )
                isFirstDateHeader = false
            }
            // Only the first day can skip its header; every later day in the list always gets one.
            needDateHeader = true

            if (dayItem.timeGroups.isEmpty()) {
                // A day without groups gets a no-activity row keyed by its date in milliseconds,
                // and the time-group loop is skipped for it.
                adapterItemsList.add(TimelineNoActivityItem(dayItem.date.time))
                continue
            }

            // Reset per day, so the first non-zero customer of each day always gets a location
            // header outside the additional-page check.
            var latestCustomerId = 0
            for (timeGroup in dayItem.timeGroups) {
                addTimeGroupHeader(fromAdditionalRequest, timeGroup, dayItem.date, adapterItemsList, latestCustomerId)
                latestCustomerId = timeGroup.customerId

                // A group with one event becomes a single event row and a larger group becomes a
                // combined row; a group with no events adds nothing beyond a possible header.
                when {
                    timeGroup.events.size == 1 -> adapterItemsList.add(element = createEventItem(timeGroup.events[0]))
                    timeGroup.events.isNotEmpty() -> adapterItemsList.add(element = createTimeGroupItem(timeGroup))
                }
                // Cleared after the first group handled, so the previous-page comparison applies
                // once; leading empty days keep it set until a group is reached.
                fromAdditionalRequest = false
            }
        }

        // These values feed the next additional page's first header check: the last day's date and
        // the customer of its last group, or 0 when that day has no groups.
        pendingDate = historyDays.lastOrNull()?.date
        this.lastTimeGroupId = historyDays.lastOrNull()?.timeGroups?.lastOrNull()?.customerId ?: 0
    }
}
