/*
 * Holds the user's saved-clip filter selections, starting from defaults, and answers whether the
 * current selection equals the default. Construction passes the time frame and dates through
 * EventQueryRange, which replaces both dates and records the range's event limit. The reset and
 * set methods overwrite selections in place. matches combines the per-field default checks with
 * matchesFilterOptions, which compares the selected id sets against a supplied list of all
 * options.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import android.os.Parcelable
import app.video.clips.ZalnoZaPreferences
import app.util4.DateUtils2
import app.util2.EventQueryRange
import app.doorbell2.DeviceFilter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.events.model.TimeFrameFilter
import java.util.Date

/**
 * Selected filter options for saved clips, along with their default values.
 */
@Parcelize
data class ZalnoZaFilter(
    val clipTypeFilter: DeviceFilter = DeviceFilter.ALL_DEVICES,
    var cameraMacAddress: String = "",
    var timeFrameType: TimeFrameFilter = ZalnoZaPreferences.getDefaultTimeFrame(),
    var startDate: Date? = null,
    var endDate: Date? = null,
    var clipDescription: String = "",
    var includeOnlyProtectedClips: Boolean = false,
    var filterOptions: MutableSet<Long> = mutableSetOf(),
    var thirdPartyFilterOptions: MutableSet<Int> = mutableSetOf()
) : Parcelable {
    /**
     * Event limit of the query range computed for the time frame.
     */
    @IgnoredOnParcel
    var timeRangeSize = 200
        /**
         * Written only from init, so later changes to timeFrameType or the dates do not update it;
         * it is not written to the parcel.
         */
        private set

    init {
        // Both dates are overwritten with the range's values, even when the caller supplied them.
        EventQueryRange.fromTimeFrame(timeFrameType.value, startDate, endDate, false).let {
            startDate = it.startDate
            endDate = it.endDate
            timeRangeSize = it.eventLimit
        }
    }

    fun isCameraMacAddressEmpty(): Boolean {
        // True only for a zero-length string; a blank address counts as set.
        return this.cameraMacAddress == ""
    }

    fun isClipDescriptionEmpty(): Boolean {
        return this.clipDescription == ""
    }

    /**
     * Leaves thirdPartyFilterOptions, cameraMacAddress and the time frame untouched.
     */
    fun clearFilterOptions() {
        clearDescriptionAndProtection()
        filterOptions = mutableSetOf()
    }

    fun resetWithOptions(filterOptions: ArrayList<Long>, thirdPartyFilterOptions: ArrayList<Int>) {
        clearDescriptionAndProtection()
        setFilterOptions(filterOptionsIdList = filterOptions, thirdPartyFilterOptionsIdList = thirdPartyFilterOptions)
        cameraMacAddress = ""
        timeFrameType = ZalnoZaPreferences.getDefaultTimeFrame()
        // Dates are set directly here, not through EventQueryRange, so timeRangeSize keeps its
        // construction-time value.
        startDate = DateUtils2.daysAgoUtc(1)
        endDate = Date()
    }

    fun setFilterOptions(filterOptionsIdList: List<Long>, thirdPartyFilterOptionsIdList: List<Int>) {
        // Converting to sets drops duplicate ids, and the new sets are separate from the caller's
        // lists, so later changes to those lists do not affect this filter.
        filterOptions = filterOptionsIdList.toMutableSet()
        thirdPartyFilterOptions = thirdPartyFilterOptionsIdList.toMutableSet()
    }

    fun getFilterOptionsList(): ArrayList<Long> {
        // Returns a copy, so changes to the list do not reach filterOptions.
        return ArrayList(this.filterOptions)
    }

    fun getThirdPartyFilterOptionsList(): ArrayList<Int> {
        return ArrayList(this.thirdPartyFilterOptions)
    }

    // Clears the description and the protected-clips flag.
    private fun clearDescriptionAndProtection() {
        clipDescription = ""
        includeOnlyProtectedClips = false
    }

    fun matches(
        allFilterOptions: List<BraleRioFilterOption>,
        hasNestCamerasOnAccount: Boolean
    ): Boolean {
        // clipTypeFilter and the dates are not compared, so filters that differ only in those
        // still match.
        return isCameraMacAddressEmpty() &&
            isTimeFrameDefault() &&
            isClipDescriptionEmpty() &&
            isShowingAllClips() &&
            matchesFilterOptions(
                allFilterOptions = allFilterOptions,
                hasNestCamerasOnAccount = hasNestCamerasOnAccount
            )
    }

    /*
     * Matches when every default filter option is selected and no other option is.
     */
    fun matchesFilterOptions(
        allFilterOptions: List<BraleRioFilterOption>,
        hasNestCamerasOnAccount: Boolean
    ): Boolean {
        // allFilterOptions is ignored in this branch.
        if (hasNestCamerasOnAccount) {
            // If user has nest cameras, then matching means their lists are empty.
            return this.filterOptions.isEmpty() &&
                this.thirdPartyFilterOptions.isEmpty()
        } else {
            // Return false if an option in either set does not match the expected contents.
            for (filterOption in allFilterOptions) {
                val filterOptionSubId = filterOption.filterOptionSubId

                // A nonzero sub id routes the lookup to thirdPartyFilterOptions, while null or 0
                // looks up filterOptionId in filterOptions. For example, an option with sub id 3
                // counts as selected only if 3 is in thirdPartyFilterOptions.
                val isSelected = if (filterOptionSubId != null && filterOptionSubId != 0) {
                    thirdPartyFilterOptions.contains(filterOptionSubId)
                } else {
                    filterOptions.contains(filterOption.filterOptionId)
                }

                // Selected ids that are absent from allFilterOptions are never examined and do not
                // cause a mismatch.
                when (filterOption.isDefaultFilter) {
                    true -> {
                        // The filter option must be inside the list.
                        if (!isSelected) return false
                    }
                    false -> {
                        // The filter option should not be inside the list.
                        if (isSelected) return false
                    }
                }
            }
        }

        // Also reached when allFilterOptions is empty, which matches any selection when there are
        // no Nest cameras.
        return true
    }

    fun isShowingAllClips(): Boolean {
        return !includeOnlyProtectedClips
    }

    fun isTimeFrameDefault(): Boolean =
        timeFrameType == ZalnoZaPreferences.getDefaultTimeFrame()

    companion object
}
