package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import app.core2.AlarmAppContract
import detection.types.FeatureType
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseFiltersPresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryCategorizedFiltersView
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterListResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import app.module.DependencyFactory
import activityhistory2.ActivityDateRangeMode
import activityhistory2.ActivityFilterCatalogPresentable
import activityhistory2.ActivityFilterCategory
import activityhistory2.ActivityTimeframe
import activityhistory2.CatalogHeaderModel
import activityhistory2.CategorizedActivityFiltersData
import activityhistory2.CategorizedFilterItem
import activityhistory2.FilterCategory
import activityhistory2.FilterChip
import activityhistory2.FilterScreenState
import activityhistory2.OpenEyeModel
import activityhistory2.applySelections
import activityhistory2.clearChecked
import activityhistory2.collectFilterIds
import activityhistory2.findCategory
import activityhistory2.fromCategorizedResponse
import activityhistory2.fromCategorizedResponseV2
import activityhistory2.users
import activityhistory2.isVideoCategory
import activityhistory2.toCategoryFilters
import activityhistory2.wrapFeatureSection
import app.util2.FeatureFlags
import kotlinx.coroutines.launch
import app.util4.Logger2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import camera.permissions.VideoAnalyticsPermissionCheck
import app.activityhistory4.QuickFilterService
import app.activityhistory4.QuickFilterServiceImpl
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2

/**
 * ActivityHistoryCategorizedFiltersPresenterImpl
 *
 * Presenter class for the categorized filter view
 * This class manages all of the user interactions
 * and interactions with the data via the component
 */
open class ActivityHistoryCategorizedFiltersPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    dependencyProvider: DependencyFactory = DependencyFactory(),
    categorizedFiltersData: CategorizedActivityFiltersData = CategorizedActivityFiltersData()
) : BaseFiltersPresenterImpl<ActivityHistoryCategorizedFiltersView, QuickFilterService>(
        application,
        msaManager,
        requestProcessor,
        dependencyProvider
    ), ActivityHistoryCategorizedFiltersPresenter {

    /**
     * The current filter list that is used to populate the
     * Categorized Filter List
     */
    private val items: MutableList<Any> = mutableListOf()

    /**
     * Screen state that decides how the filters behave
     */
    private val screenState: FilterScreenState by lazy {
        categorizedFiltersData.activityFiltersState
    }

    /**
     * Quick filter that is created or edited on this screen
     */
    private var quickFilter: QuickFilter = QuickFilter()

    /**
     * Used to store the model for the quick filter defined
     * by the user and the already selected filters that
     * should be displayed
     */
    private val quickFilterModel: QuickFilterModel by lazy {
        categorizedFiltersData.initialEditQuickFilterModel
    }

    /**
     * Store the initial state of the filters view initialization
     * to know what to revert to when the user cancels
     */
    private var initialCategories: List<FilterCategory>? = null

    /**
     * Store the initial state of the filters view initialization
     * to know what to revert to when the user cancels
     */
    private var initialShowOnlyOpenEye: Boolean? = null

    override fun createComponent() = QuickFilterServiceImpl(
        mAlarmApplication,
        mRequestProcessor,
        this,
        lazy { eventRequestFactory },
        lazy { filtersRequestFactory }
    )

    /**
     * Copies the quick filter being edited and applies
     * its selections to the filter view.
     */
    private fun loadQuickFilterState() {
        // Edits go to a copy so that quickFilterModel.quickFilter keeps the values the screen
        // opened with, which revertEditedFilters compares against.
        quickFilter = quickFilterModel.quickFilter.copy()

        // open eye switch
        if (quickFilter.isShowOnlyOpenEyeEvents) {
            items.openEyeModel()?.isChecked = true
        }

        val categories = items.categoryItems()

        categories.forEach { category ->
            val ids = quickFilter.contactIds.toList()
            checkMatchingFilters(category.users, ids)
        }

        categories.applySelections(quickFilter.categories)

        view?.showDateRange(
            quickFilter.description,
            quickFilter.daysBack
        )
    }

    /**
     * Executes the create or edit request of a quick filter
     */
    private fun initQuickFilterRequest(
        request: suspend () -> QuickFilterResponse?
    ) {
        // If the description is empty, the save button is placed
        // in the error state
        if (quickFilter.description.isEmpty()) {
            view?.clearSelection()
            return
        }

        view?.setFilterVisible(true)

        val categories = items.categoryItems()

        // Selections are read from the current items before the request starts, so the saved quick
        // filter matches what is on screen.
        quickFilter.contactIds = categories.collectFilterIds()
        quickFilter.categories = categories.toCategoryFilters()

        presenterScope.launch {
            val response = request()

            if (response != null) {
                // After a successful save, the cached quick filter list and filter responses are
                // dropped so they are requested again.
                mAlarmApplication.clearResponses(QuickFilterListResponse::class.java)
                mAlarmApplication.clearResponses(eventRequestFactory.getResponseClass())

                filterView.clearAllFilters()
                view?.apply {
                    setFilterVisible(false)
                    clearFilters()
                }
            } else {
                // A null response, meaning a failed save, hides the indicator that was shown
                // before the request.
                view?.setFilterVisible(false)
            }
        }
    }

    private fun launchGetCategorizedActivityFiltersRequest() {
        // The DVR flag selects the V2 request. Its errors are logged, and the retry callback runs
        // only when one is supplied.
        if (FeatureFlags.isDvrFeatureEnabled()) {
            presenterScope.launch {
                model?.getCategorizedActivityFiltersV2()?.handle(
                    onSuccess = { response -> applyV2Filters(response) },
                    onError = { exception, retry ->
                        Logger2.logDebug(exception.message)
                        retry?.invoke()
                    }
                )
            }
        } else {
            presenterScope.launch {
                // A null model or response leaves items unchanged.
                model?.getCategorizedActivityFilters()?.let { applyV1Filters(it) }
            }
        }
    }

    private fun refreshFeatureSection() {
        val openEyeToggleEventsButton: Boolean? = filterView.getShowOnlyOpenEyeEvents()

        val currentFilterCatalogs = filterView.getCategorizedFilters() ?: emptyList()

        // When the filter view holds no toggle value, catalogs are left as they are. Only the
        // first FEATURES catalog is updated.
        openEyeToggleEventsButton?.let { toggle ->
            currentFilterCatalogs.firstOrNull { catalog ->
                catalog.catalogType == FeatureType.FEATURES
            }?.canViewOnlyShowOpenEyeEvents = toggle
        }

        buildItems(currentFilterCatalogs)
    }

    /**
     * Sets the timeframe to Recent Activity, unchecks the open eye
     * toggle, clears the checked categories and shows the video category
     */
    private fun resetToRecentActivity() {
        dateRangeMode = ActivityDateRangeMode.RecentActivity
        view?.setTimeFrameFilter(dateRangeMode)

        items.openEyeModel()?.isChecked = false
        clearCheckedCategories()

        val videoAnalytics = items
            .filterIsInstance<FilterCategory>()
            .findCategory(ActivityFilterCategory.VIDEO)

        videoAnalytics?.hideOtherVideoClips = true
    }

    /**
     * Copies the items and caches them for the revert functionality
     */
    private fun captureInitialState() {
        // With no view attached, neither the snapshot nor the items are updated.
        val currentView = view ?: return

        // The snapshot is taken only when none exists yet, so later calls keep the first one until
        // onViewResumed nulls it. Each category is copied so later toggles on items do not alter
        // the snapshot.
        initialCategories = initialCategories ?: items.categoryItems().map(FilterCategory::copy).toMutableList()
        items.openEyeModel()?.let { openEyeModel ->
            initialShowOnlyOpenEye = initialShowOnlyOpenEye ?: openEyeModel.isChecked
        }

        currentView.showItems(items)
        currentView.setFilterVisible(false)
    }

    /**
     * Builds the list of items that is shown, with headers and toggles added
     */
    private fun buildItems(catalogs: List<ActivityFilterCatalogPresentable>) {
        // Each catalog becomes a header, an open eye toggle (FEATURES catalogs only, and only when
        // filterView has a value), its categories, then a trailing CategorizedFilterItem. For
        // example, a FEATURES catalog with 3 categories plus another with 2 gives 1+1+3+1 + 1+2+1
        // = 10 items.
        items.clear()

        catalogs.forEach { catalog ->
            items.add(CatalogHeaderModel(catalog.header))

            if (catalog.catalogType == FeatureType.FEATURES) {
                filterView.getShowOnlyOpenEyeEvents()?.let { openEyeToggle ->
                    items.add(OpenEyeModel(openEyeToggle))
                }
            }

            items.addAll(catalog.catalogCategories)

            items.add(CategorizedFilterItem())
        }
    }

    /**
     * Takes the exisiting filter definitions and
     * applies those currently existing to the UI
     */
    private fun checkMatchingFilters(
        filters: List<FilterChip>,
        filterTypes: List<String>
    ) {
        filters.forEach { filter ->
            if (filterTypes.contains(filter.filterId)) {
                filter.isChecked = true
            }
        }
    }

    /**
     * Deselects every category and unchecks the filters
     * of its subsections
     */
    private fun clearCheckedCategories() {
        val categories = items.categoryItems()

        categories.forEach { category ->
            category.expanded = false

            category.subsections.forEach { subsection ->
                subsection.filters.clearChecked()
            }
        }

        // This also re-shows the items and hides the filter indicator, but it keeps an existing
        // snapshot.
        captureInitialState()
    }

    /**
     * Returns the categories that can be filtered
     * against.
     */
    private fun List<Any>.categoryItems(): List<FilterCategory> = filterIsInstance<FilterCategory>()

    /**
     * Only the first open eye model is used; buildItems adds one per FEATURES catalog at most.
     */
    private fun List<Any>.openEyeModel(): OpenEyeModel? = filterIsInstance<OpenEyeModel>().firstOrNull()

    /**
     * Reverts back to the intial state of the filters when screen
     * was first initialized
     */
    private fun restoreSelections() {
        // Replace filters only if they've changed
        val categories = items.categoryItems()
        val initialCategoriesCopy = initialCategories
        // A list equality check compares each category. With no snapshot the lists differ, but
        // initialCategoriesCopy is null, so nothing is replaced.
        if (categories != initialCategories) {
            initialCategoriesCopy?.let { initialCategories ->
                filterView.setCategorizedFilters(initialCategories.wrapFeatureSection())
            }
        }

        // This is non-null only when an open eye model exists and its checked state differs from
        // the snapshot. The filter view is written only when a snapshot value also exists.
        val openEyeToggle = items.openEyeModel().takeIf { it?.isChecked != initialShowOnlyOpenEye }
        val restoredOpenEyeState = initialShowOnlyOpenEye

        // Change the open eye state if needed
        openEyeToggle?.let {
            restoredOpenEyeState?.let { restoredOpenEyeState ->
                filterView.setShowOnlyOpenEyeEvents(restoredOpenEyeState)
            }
        }

        view?.clearFilters()
    }

    /**
     * Reverts the quick filter against the current existing
     * state
     */
    private fun revertEditedFilters() {
        val currentView = view ?: return

        // Equality between the model's quick filter and the working copy decides the path: with no
        // edits, the screen falls back to Recent Activity and closes; after any edit, only the
        // empty state is shown.
        val revertToRecentActivity = quickFilterModel.quickFilter == quickFilter

        if (revertToRecentActivity) {
            resetToRecentActivity()
            currentView.clearFilters()
            return
        }

        currentView.showEmptyState()
    }

    private fun applyV1Filters(response: GetCategorizedActivityFiltersResponse) {
        // Video permission is passed so the converted catalogs reflect it.
        buildItems(response.fromCategorizedResponse(hasVideoPermission()))
        captureInitialState()
    }

    private fun applyV2Filters(response: GetCategorizedActivityFiltersV2Response) {
        buildItems(response.fromCategorizedResponseV2(hasVideoPermission()))
        captureInitialState()
    }

    override fun onResetFilters() {
        resetToRecentActivity()
        view?.clearFilters()
    }

    /**
     * This is open so that subclasses can supply their own permission result.
     */
    open fun hasVideoPermission(): Boolean =
        mMsaManager.checkPermission(VideoAnalyticsPermissionCheck())

    /**
     * Handles the change on when the date range has changed
     */
    override fun onDaysBackChanged(daysBack: Int) {
        // Only the quick filter changes; the filter view's timeframe is not touched.
        quickFilter.daysBack = daysBack
    }

    /**
     * Updates the quick filter from the current selections and,
     * outside of the create and edit states, the button state
     */
    override fun onApplyFilters() {
        val categories = items.categoryItems()

        quickFilter.contactIds = categories.collectFilterIds()
        quickFilter.categories = categories.toCategoryFilters()

        // In the create and edit states the button state is not recalculated.
        when (screenState) {
            FilterScreenState.CATEGORIZED_FILTERS_CREATE,
            FilterScreenState.CATEGORIZED_FILTERS_EDIT -> {
                // The button state is left unchanged here
            }
            else -> view?.setFilterEnabled(isFilterEnabled())
        }
    }

    /**
     * When the checkbox is toggles for the video analytics
     * category, update the quick filters hide other events
     * variable
     */
    override fun onCategoryToggled(isChecked: Boolean) {
        // This is set from any call, whichever category the view reports.
        quickFilter.isHideOtherVideoClips = isChecked
    }

    /**
     * When the apply button is pressed, the behaviour is dependent on what
     * state of UI the user is in.
     */
    override fun clearFilters() {
        when (screenState) {
            FilterScreenState.CATEGORIZED_FILTERS_CREATE -> {
                initQuickFilterRequest {
                    model?.createQuickFilter(quickFilter)
                }
            }
            FilterScreenState.CATEGORIZED_FILTERS_EDIT -> {
                initQuickFilterRequest {
                    model?.editQuickFilter(quickFilter)
                }
            }
            else -> saveFilters()
        }
    }

    override fun isFilterEnabled(): Boolean {
        // The button is enabled only when toggleSystemGroup returns false.
        return !filterView.toggleSystemGroup(mMsaManager.isConnected())
    }

    protected open fun saveFilters() {
        // Both values are written to the filter view before refreshResults so the results use the
        // new selections.
        applyDateRangeIfChanged()
        items.openEyeModel()?.run { filterView.setShowOnlyOpenEyeEvents(isChecked) }
        filterView.setCategorizedFilters(items.categoryItems().wrapFeatureSection())
        filterView.refreshResults()
        refreshRequest()

        view?.apply {
            // The loading indicator is hidden only when either video feature flag is on.
            if (FeatureFlags.isPremiumVideoEnabled() || FeatureFlags.isDvrFeatureEnabled()) {
                hideLoading()
            }
            clearFilters()
        }
    }

    /**
     * The two categorized states restore the snapshot, and create and edit revert the quick
     * filter; both return true. Every other state changes nothing and returns false.
     */
    override fun isAllDay(): Boolean =
        when (screenState) {
            FilterScreenState.CATEGORIZED_FILTERS,
            FilterScreenState.CATEGORIZED_FILTERS_ENTERPRISE -> {
                // Reset state back to the initial selections
                restoreSelections()
                true
            }
            FilterScreenState.CATEGORIZED_FILTERS_CREATE,
            FilterScreenState.CATEGORIZED_FILTERS_EDIT -> {
                // Restore the default configuration from the presenter when
                // it was created
                revertEditedFilters()
                true
            }
            else -> false
        }

    override fun onStart() {
        // This runs first so items are rebuilt from the filter view's catalogs. A non-empty
        // category list then means filters are already loaded and no request is made.
        refreshFeatureSection()
        val categorizedResponse = mAlarmApplication.getResponse(GetCategorizedActivityFiltersResponse::class.java)
        val categories = items.categoryItems()
        when {
            // Skipping re-load if filters already are loaded, ensures the present state is retained
            categories.isNotEmpty() -> captureInitialState()

            // A cached V1 response is applied directly without a request, whatever the DVR flag
            // is.
            categorizedResponse != null -> {
                view?.setFilterVisible(true)
                applyV1Filters(categorizedResponse)
            }

            else -> {
                view?.setFilterVisible(true)
                launchGetCategorizedActivityFiltersRequest()
            }
        }

        // There is no else branch, so states not listed here do nothing.
        when (screenState) {
            FilterScreenState.CATEGORIZED_FILTERS,
            FilterScreenState.CATEGORIZED_FILTERS_ENTERPRISE,
            FilterScreenState.FILTERS -> view?.resetFilters()

            FilterScreenState.CATEGORIZED_FILTERS_CREATE -> {
                view?.apply {
                    onFiltersReset()
                    showError()
                    // If the request is still pending, items has no categories yet and this does
                    // nothing.
                    items.categoryItems()
                        .firstOrNull { category -> category.isVideoCategory() }
                        ?.hideOtherVideoClips = quickFilterModel.quickFilter.isHideOtherVideoClips
                }
            }

            FilterScreenState.CATEGORIZED_FILTERS_EDIT -> {
                view?.apply {
                    onFiltersReset()
                    showError()
                    items.categoryItems()
                        .firstOrNull { category -> category.isVideoCategory() }
                        ?.hideOtherVideoClips = quickFilterModel.quickFilter.isHideOtherVideoClips
                }

                // This runs only in the edit state, after the video category visibility has been
                // set.
                loadQuickFilterState()
            }
        }
    }

    override fun onViewResumed() {
        super.onViewResumed()

        // The snapshot is cleared on each resume so that the next captureInitialState records the
        // state as it is then.
        initialCategories = null
        initialShowOnlyOpenEye = null

        if (screenState == FilterScreenState.CATEGORIZED_FILTERS_CREATE ||
            screenState == FilterScreenState.CATEGORIZED_FILTERS_EDIT
        ) {
            val days = ActivityTimeframe.findByDaysBack(quickFilterModel.quickFilter.daysBack)
            // The ordinal is used as the list position, so it relies on the ActivityTimeframe
            // order matching the shown options.
            view?.selectPosition(days.ordinal)
        }
    }

    /**
     * Determines the state of the confirm button only
     * based on whether or not there is a description
     * on a create or edit state
     */
    override fun setNameWithError(name: String, isErrorEnabled: Boolean) {
        quickFilter.description = name

        view?.apply {
            // clearSelection runs only when the name is empty and error display is on; any other
            // input shows loading.
            if (name.isEmpty() && isErrorEnabled) {
                clearSelection()
            } else {
                showLoading()
            }
        }
    }

    /**
     * If the Open Eye Events switch is changed from the default state
     */
    override fun onSwitchChanged(isChecked: Boolean) {
        // The quick filter is always updated, but the filter view changes only outside the create
        // and edit states.
        quickFilter.isShowOnlyOpenEyeEvents = isChecked

        when (screenState) {
            FilterScreenState.CATEGORIZED_FILTERS_CREATE,
            FilterScreenState.CATEGORIZED_FILTERS_EDIT -> {
                // Only the quick filter is updated in these states
            }
            else -> {
                filterView.setShowOnlyOpenEyeEvents(isChecked)
                view?.setFilterEnabled(isFilterEnabled())
            }
        }
    }

    /**
     * Resets the filters to Recent Activity, or reverts the edited
     * quick filter on a create or edit state
     */
    override fun clearDates() {
        when (screenState) {
            FilterScreenState.CATEGORIZED_FILTERS_CREATE,
            FilterScreenState.CATEGORIZED_FILTERS_EDIT ->
                // Restore the default configuration from the presenter when
                // it was created
                revertEditedFilters()
            else -> resetToRecentActivity()
        }
    }
}
