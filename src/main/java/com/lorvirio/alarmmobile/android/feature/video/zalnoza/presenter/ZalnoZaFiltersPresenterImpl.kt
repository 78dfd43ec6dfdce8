/*
 * Backs the saved-clips filter screen by keeping a baseline filter and an edited working copy. It
 * builds the camera list and option groups from responses cached on the host and pushes them into
 * the view. restoreState must run first: it sets the restriction flag, then restores both filters
 * from a Bundle or loads the baseline from ZalnoZaPreferences and copies it. Each user edit
 * (camera, category, time frame, search text, protected switch) changes the working copy and calls
 * updateFilterState. toggleAll saves and applies the copy only when it differs from the baseline.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import android.os.Bundle

import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.di.AnalyticsProviderModule
import app.doorbell2.DeviceFilter
import app.events.model.TimeFrameFilter
import app.util2.toLongSetFromInts
import app.video.clips.ZalnoZaPreferences

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRioFilterOptionGroup
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.view.ZalnoZaFiltersView
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetZalnoZaHistoryFiltersResponse
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import androidx.core.os.BundleCompat as BundleParcelables

import java.util.Date

/**
 * Presenter for the saved clips filters view.
 */
class ZalnoZaFiltersPresenterImpl(
    application: AlarmAppContract,
    private val clipTypeFilter: DeviceFilter,
    dependencyProvider: AnalyticsProviderModule = AnalyticsProviderModule()
) : AlarmPresenterImpl<ZalnoZaFiltersView, LoginCommandHandler>(
    application, dependencyProvider.provideAnalyticsTracker(), dependencyProvider.provideAnalyticsSettings()
), ZalnoZaFiltersPresenter {

    /**
     * Set in restoreState from checkCameraListFlags. When true, response defaults are not applied,
     * updateFilterState does nothing, and refreshClips takes its restricted branch.
     */
    private var isDeviceRestricted: Boolean = false

    private lateinit var zalnoZaFilter: ZalnoZaFilter
    /**
     * Baseline loaded from preferences or restored from the bundle. zalnoZaFilter is the
     * working copy the user edits.
     */
    private lateinit var previousZalnoZaFilter: ZalnoZaFilter

    /**
     * Expanded states of the filter section headers, passed to the view in refreshClips;
     * restoreFromBundle reads them back, and a missing key yields false.
     */
    private var cameraHeaderExpanded = false
    private var showHeaderExpanded = false
    private var descriptionHeaderExpanded = false
    private var protectedHeaderExpanded = false
    /**
     * Per-group expanded states handed to restoreSelectedOptions; replaced whole on restore,
     * falling back to an empty Bundle.
     */
    private var dynamicFiltersExpandedStates: Bundle = Bundle()

    /**
     * Builds a new list on each read from the cached doorbell and camera list responses.
     * DOORBELL_ONLY takes only doorbell cameras, NON_DOORBELL only the camera list, and any other
     * value takes both, camera list first. A missing response adds nothing, so with neither cached
     * the list is empty.
     */
    private val devices: List<CameraListItem>
        get() {
            val dbcl = host.getResponse(GetDoorbellCameraListResponse::class.java)
            val cl = host.getResponse(GetCameraListResponse::class.java)

            val cameras = ArrayList<CameraListItem>()

            when (clipTypeFilter) {
                DeviceFilter.DOORBELL_ONLY -> addDoorbellDevices(cameras, dbcl)
                DeviceFilter.NON_DOORBELL -> addCameraListDevices(cameras, cl)
                else -> {
                    addCameraListDevices(cameras, cl)
                    addDoorbellDevices(cameras, dbcl)
                }
            }
            return cameras
        }

    private fun addDoorbellDevices(cameras: MutableList<CameraListItem>, response: GetDoorbellCameraListResponse?) {
        if (response != null) {
            cameras.addAll(response.streamableCameras)
        }
    }

    private fun addCameraListDevices(cameras: MutableList<CameraListItem>, response: GetCameraListResponse?) {
        if (response != null) {
            cameras.addAll(response.streamableCameras)
        }
    }

    /**
     * False when no filters response is cached; otherwise the working filter decides whether it
     * matches the response's options under the current restriction flag.
     */
    private fun matchesFilter(response: GetZalnoZaHistoryFiltersResponse?): Boolean {
        return response?.let { zalnoZaFilter.matches(it.getFilterOptions(), isDeviceRestricted) } ?: false
    }

    /**
     * Empty when no filters response is cached, so the view then gets no groups.
     */
    private val filterOptionGroups: List<BraleRioFilterOptionGroup>
        get() {
            val response = host.getResponse(GetZalnoZaHistoryFiltersResponse::class.java)
            return response?.braleRioFilterOptionGroups ?: emptyList()
        }

    override fun createComponent() = NoOpCommandHandler()

    /**
     * True if either cached response reports visible cameras; a missing response counts as false.
     */
    private fun checkCameraListFlags(): Boolean {
        val doorbellResponse = host.getResponse(GetDoorbellCameraListResponse::class.java)
        val cameraResponse = host.getResponse(GetCameraListResponse::class.java)

        return doorbellResponse?.hasVisibleCameras() == true || cameraResponse?.hasVisibleCameras() == true
    }

    /**
     * Runs only when there is no saved state. It reads the baseline for this clipTypeFilter from
     * preferences and builds the working copy with its own sets.
     */
    private fun initFilters() {
        previousZalnoZaFilter =
            ZalnoZaPreferences.loadFilter(
                host.context,
                clipTypeFilter
            )

        val filterMap = previousZalnoZaFilter.filterOptions
        // The sets are copied so that edits to zalnoZaFilter never reach
        // previousZalnoZaFilter. toggleAll compares the two filters to decide whether anything
        // changed, so a shared set would always compare equal.
        val newFilters = HashSet(filterMap)
        zalnoZaFilter =
            previousZalnoZaFilter.copy(
                filterOptions = newFilters,
                thirdPartyFilterOptions = HashSet(previousZalnoZaFilter.thirdPartyFilterOptions)
            )

        // Must come after both filters are assigned, because it may write to each.
        applyResponseDefaults()
    }

    private fun applyResponseDefaults() {
        val response = host.getResponse(GetZalnoZaHistoryFiltersResponse::class.java)
        if (response != null) {
            // Defaults are applied only when the stored baseline has no filter options and the
            // device is not restricted. They are written to both filters so the two stay in step.
            // Nothing changes when no response is cached.
            if (previousZalnoZaFilter.filterOptions.isEmpty() && !isDeviceRestricted) {
                previousZalnoZaFilter.setFilterOptions(
                    response.getSelectedOptionIds(), response.analyticEventTypeIds
                )
                zalnoZaFilter.setFilterOptions(response.getSelectedOptionIds(), response.analyticEventTypeIds)
            }
        }
    }

    /**
     * Returns at once when no filters response is cached. Otherwise, if isShowingAllClips is
     * false, the description is not empty, or the options do not match the server's, the working
     * copy's options are cleared, it is saved to preferences and the view shows its empty state.
     */
    private fun applyFilterChanges() {
        val response = host.getResponse(GetZalnoZaHistoryFiltersResponse::class.java) ?: return

        // only do something if any change has been made
        if (!zalnoZaFilter.isShowingAllClips() || !zalnoZaFilter.isClipDescriptionEmpty() ||
            !zalnoZaFilter.matchesFilterOptions(response.getFilterOptions(), isDeviceRestricted)
        ) {
            zalnoZaFilter.clearFilterOptions()
            saveFilters()
            view?.showEmptyState()
        }
    }

    private fun saveFilters() {
        ZalnoZaPreferences.saveFilter(host.context, zalnoZaFilter)
    }

    private fun restoreFromBundle(savedInstanceState: Bundle) {

        // The keys must match those written in saveState. A missing entry falls back to an empty
        // ZalnoZaFilter.
        previousZalnoZaFilter = BundleParcelables.getParcelable(
            savedInstanceState, "SAVED_CLIP_PREVIOUS_FILTER_CHOICES", ZalnoZaFilter::class.java
        ) ?: ZalnoZaFilter()

        zalnoZaFilter = BundleParcelables.getParcelable(
            savedInstanceState, "SAVED_CLIP_FILTER_CHOICES", ZalnoZaFilter::class.java
        ) ?: ZalnoZaFilter()

        cameraHeaderExpanded = savedInstanceState.getBoolean("HEADER_CAMERA_EXPANDED")
        showHeaderExpanded = savedInstanceState.getBoolean("HEADER_SHOW_EXPANDED")
        descriptionHeaderExpanded = savedInstanceState.getBoolean("HEADER_DESCRIPTION_EXPANDED")
        protectedHeaderExpanded = savedInstanceState.getBoolean("HEADER_PROTECTED_EXPANDED")
        dynamicFiltersExpandedStates = savedInstanceState.getBundle("HEADER_DYNAMIC_FILTERS_EXPANDED_STATES") ?: Bundle()
    }

    /**
     * Does nothing without a view. It resets the working copy to the response's selected option
     * ids and analytic event type ids, using empty lists when no response is cached, then redraws
     * the options. The baseline is untouched, so toggleAll sees a difference whenever the reset
     * changed something.
     */
    override fun resetFilters() {
        if (view != null) {
            val response = host.getResponse(GetZalnoZaHistoryFiltersResponse::class.java)

            val defaultFilterOptions = response?.getSelectedOptionIds() ?: ArrayList()
            val defaultAnalyticOptions = response?.analyticEventTypeIds ?: ArrayList()

            zalnoZaFilter.resetWithOptions(defaultFilterOptions, defaultAnalyticOptions)
            view?.showFilterOptions(
                zalnoZaFilter.clipDescription, zalnoZaFilter.includeOnlyProtectedClips, filterOptionGroups
            )
        }
    }

    /**
     * Only a check sets the camera; unchecking leaves the earlier MAC address in place, though the
     * view state is still refreshed.
     */
    override fun setCameraSelected(isChecked: Boolean, selectedMacAddress: String) {
        if (isChecked) {
            zalnoZaFilter.cameraMacAddress = selectedMacAddress
        }

        updateFilterState()
    }

    /**
     * A nonzero subId is a third-party option kept in the Int set, and subId 0 means the Long id
     * goes into filterOptions. For example, (true, 5, 0) adds 5 to filterOptions, while (true, 5,
     * 3) adds only 3 to thirdPartyFilterOptions. Because both are sets, repeated adds and removals
     * of absent ids change nothing.
     */
    override fun setCategorySelected(isChecked: Boolean, id: Long, subId: Int) {
        if (isChecked) {
            if (subId != 0) {
                zalnoZaFilter.thirdPartyFilterOptions.add(subId)
            } else {
                zalnoZaFilter.filterOptions.add(id)
            }

        } else {
            if (subId != 0) {
                zalnoZaFilter.thirdPartyFilterOptions.remove(subId)
            } else {
                zalnoZaFilter.filterOptions.remove(id)
            }
        }

        updateFilterState()
    }

    /**
     * Skipped while paused, without a view, or when the device is restricted. A match with the
     * server options makes the view clear its filters; otherwise it hides the filter options.
     */
    fun updateFilterState() {
        if (isPaused || view == null) {
            return
        }

        if (!isDeviceRestricted) {
            val matchesFilter = matchesFilter(
                host.getResponse(GetZalnoZaHistoryFiltersResponse::class.java)
            )

            val filtersView = view

            if (filtersView != null) {
                if (matchesFilter) {
                    filtersView.clearFilters()
                } else {
                    filtersView.hideFilterOptions()
                }
            }
        }
    }

    /**
     * As with the camera, unchecking keeps the current time frame.
     */
    override fun selectTimeFrame(timeFrame: TimeFrameFilter, isChecked: Boolean) {
        if (isChecked) {
            zalnoZaFilter.timeFrameType = timeFrame
        }

        updateFilterState()
    }

    /**
     * Reads startDate, so it throws if the working filter has no start date; onCameraFilterClicked
     * and onDismiss share this, and onClearAll does the same with endDate.
     */
    override fun onDateRangeClicked() {
        view?.setMinDate(startDate)
    }

    override fun onCameraFilterClicked() {
        view?.setSelectedDate(startDate)
    }

    override fun onClearAll() {
        view?.setEndDateLabel(endDate)
    }

    /**
     * The getter throws NullPointerException when the working filter has no end date.
     */
    override var endDate: Date
        get() = zalnoZaFilter.endDate!!
        set(value) {
            zalnoZaFilter.endDate = value
        }

    /**
     * The getter throws NullPointerException when the working filter has no start date.
     */
    override var startDate: Date
        get() = zalnoZaFilter.startDate!!
        set(value) {
            zalnoZaFilter.startDate = value
        }

    /**
     * Needs a view; with one, the camera list and date range are shown first. A restricted device
     * then gets the no-clips state, the pickers and applyFilterChanges. An unrestricted one gets
     * search text, the protected switch and selected options.
     */
    override fun refreshClips() {
        val filtersView = view ?: return
        filtersView.showCameraList(devices, zalnoZaFilter.cameraMacAddress, cameraHeaderExpanded)
        filtersView.showDateRange(
            zalnoZaFilter.timeFrameType,
            zalnoZaFilter.startDate,
            zalnoZaFilter.endDate,
            showHeaderExpanded
        )
        if (isDeviceRestricted) {
            filtersView.showNoClips()
            filtersView.hideProgress()
            filtersView.dismissDialog()
            filtersView.showDatePicker()
            filtersView.showCameraPicker()
            applyFilterChanges()
        } else {
            filtersView.setSearchText(zalnoZaFilter.clipDescription, descriptionHeaderExpanded)
            filtersView.setFilterButtonsEnabled(zalnoZaFilter.includeOnlyProtectedClips, protectedHeaderExpanded)
            // The selected ids merge the Long options with the third-party Ints widened to Long,
            // so {1, 2} and {3} give {1, 2, 3}. Nothing is restored when no response is cached.
            host.getResponse(GetZalnoZaHistoryFiltersResponse::class.java)?.let { resp ->
                filtersView.restoreSelectedOptions(
                    resp.braleRioFilterOptionGroups,
                    zalnoZaFilter.filterOptions + zalnoZaFilter.thirdPartyFilterOptions.toLongSetFromInts(),
                    dynamicFiltersExpandedStates
                )
            }
        }
    }

    /**
     * Decides by equality of the two filters: an unchanged copy reopens the filter dialog, a
     * changed one is saved to preferences and applied.
     */
    override fun toggleAll() {
        val filtersView = view ?: return
        if (previousZalnoZaFilter == zalnoZaFilter) {
            filtersView.showFilterDialog()
        } else {
            saveFilters()
            filtersView.applyFilter(zalnoZaFilter)
        }
    }

    override fun setSearchText(text: String) {
        zalnoZaFilter.clipDescription = text
        updateFilterState()
    }

    override fun setAllSelected(isChecked: Boolean) {
        zalnoZaFilter.includeOnlyProtectedClips = isChecked
        updateFilterState()
    }

    override fun onDismiss() {
        view?.setStartDateLabel(startDate)
    }

    /**
     * Stores the working copy and the baseline under the keys restoreFromBundle reads.
     */
    override fun saveState(outState: Bundle) {
        outState.putParcelable("SAVED_CLIP_FILTER_CHOICES", zalnoZaFilter)
        outState.putParcelable("SAVED_CLIP_PREVIOUS_FILTER_CHOICES", previousZalnoZaFilter)
    }

    /**
     * The restriction flag is computed before either path, since applyResponseDefaults in
     * initFilters reads it. A non-null Bundle restores both filters from it instead of from
     * preferences.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        isDeviceRestricted = checkCameraListFlags()
        if (savedInstanceState != null) {
            restoreFromBundle(savedInstanceState)
        } else {
            initFilters()
        }
    }
}
