/*
 * Loads the time zones offered for the current system group and collapses them to one entry per
 * current UTC offset. It then flags the entry whose offset matches the zone stored for the group
 * or, failing that, the device zone. onResume starts the load in a coroutine, and
 * onTimeZonesLoaded rebuilds the shared timezones list and selectedIndex before pushing both to
 * the view. setSelectedTimezone later changes the flags on that list, and applySelection writes
 * the flagged id to the clock for the system group.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view.ActivityTimezonesView
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.GetEnterpriseActivityHistoryResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetSystemGroupTimeZonesResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import kotlinx.coroutines.launch
import activityhistory3.ActivityHistoryApi
import activityhistory3.ActivityHistoryRepository
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import app.time4.TimeProvider
import app.torvavio.RequestClient as RequestProcessor
import app.history.timezone.TimezoneItem
import java.util.TimeZone

@StabilityInferred(parameters = 0)
class ActivityTimezonesPresenterImpl(
    application: AlarmAppContract,
    private val dependencyProvider: TimeProvider = TimeProvider(),
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor(),
) : AlarmPresenterImpl<ActivityTimezonesView, ActivityHistoryApi>(application, msaManager, requestProcessor),
    ActivityTimezonesPresenter<ActivityTimezonesView> {

    /**
     * Replaced as a whole on each load, while its items' isSelected flags are changed in place by
     * markSelected and setSelectedTimezone.
     */
    private var timezones: List<TimezoneItem> = mutableListOf()
    /**
     * Position, in the deduplicated list, of the last item markSelected flagged; it keeps its
     * previous value (initially 0) when no offset matches.
     */
    private var selectedIndex: Int = 0

    override fun createComponent(): ActivityHistoryApi {
        return ActivityHistoryRepository(mAlarmApplication, mRequestProcessor, this)
    }

    private fun getSelectedTimezoneId(): String {
        return timezones.find { it.isSelected }?.timeZoneId ?: ""
    }

    /**
     * Prefers the zone stored in the clock for the current system group and falls back to the
     * device default when that id is empty.
     */
    private fun getDefaultTimezoneId(): String {
        val serverTimezoneId = dependencyProvider.getClock().getTimezone(mMsaManager.getSystemGroupId())
        if (serverTimezoneId.isNotEmpty()) {
            return serverTimezoneId
        }

        var deviceTimezone = TimeZone.getDefault()
        return deviceTimezone.id
    }

    override fun onResume() {
        super.onResume()

        loadTimeZones()
    }

    private fun loadTimeZones() {
        // Runs only when both scope and model exist; a null response leaves the list and the view
        // untouched.
        scope?.launch {
            model?.let {
                val serverId = mMsaManager.getSystemGroupId()
                val deviceTimezone = TimeZone.getDefault()
                val deviceId = deviceTimezone.id

                val response = it.getSystemGroupTimeZones(serverId, deviceId)
                response?.let { timezoneResponse ->
                    onTimeZonesLoaded(timezoneResponse)
                }
            }
        }
    }

    /**
     * Flags the item with the same id and clears every other flag; selectedIndex and the view are
     * not updated here.
     */
    override fun setSelectedTimezone(timezonePresentable: TimezoneItem) {
        timezones.forEach { timezone ->
            timezone.isSelected = timezone.timeZoneId == timezonePresentable.timeZoneId
        }
    }

    /**
     * Returns milliseconds at the provider's current time, so a zone in daylight time includes its
     * savings: a raw offset of -18000000 with 3600000 savings gives -14400000 during DST.
     */
    private fun computeUtcOffset(timeZone: TimeZone): Int {
        val currentTime = dependencyProvider.now()
        return if (timeZone.inDaylightTime(currentTime)) {
            timeZone.rawOffset + timeZone.dstSavings
        } else {
            timeZone.rawOffset
        }
    }

    fun onTimeZonesLoaded(response: GetSystemGroupTimeZonesResponse) {
        timezones = response.timeZones.map {
            TimezoneItem(it)
        }

        // TimeZone.getTimeZone yields GMT for an id it does not recognise, so an unknown stored id
        // is matched against offset zero.
        val defaultTimeZoneId = getDefaultTimezoneId()
        val defaultTimeZone = TimeZone.getTimeZone(defaultTimeZoneId)

        // Deduplicating before marking keeps selectedIndex pointing into the final list and leaves
        // at most one item flagged, because each remaining offset is distinct.
        sortAndDedupe()
        markSelected(timezones, defaultTimeZone)

        view?.setSpinnerVisible(false)
        view?.submitTimezones(timezones)
        view?.scrollToPosition(selectedIndex)
    }

    private fun markSelected(
        timezones: List<TimezoneItem>,
        defaultTimeZone: TimeZone,
    ) {
        timezones.forEachIndexed { index, timezone ->
            val timeZone = TimeZone.getTimeZone(timezone.timeZoneId)
            // Matching is by current offset, not id, so the surviving zone for the default's
            // offset is flagged even when its id differs.
            timezone.isSelected = computeUtcOffset(timeZone) == computeUtcOffset(defaultTimeZone)

            if (timezone.isSelected) {
                selectedIndex = index
            }
        }
    }

    // Sorts the time zones by current UTC offset and keeps only the first one for each offset.
    private fun sortAndDedupe() {
        // sortedWith is stable, so zones with equal offsets keep their response order and the loop
        // below keeps the first of them: offsets +1h, 0, +1h sort to 0, +1h, +1h, and the second
        // +1h is dropped.
        val sortedTimezones = timezones.sortedWith { time1, time2 ->
            val timeZone1 = TimeZone.getTimeZone(time1.timeZoneId)
            val timeZone2 = TimeZone.getTimeZone(time2.timeZoneId)

            val offset1 = computeUtcOffset(timeZone1)
            val offset2 = computeUtcOffset(timeZone2)

            compareValues(
                offset1,
                offset2,
            )
        }

        val uniqueOffsets = mutableSetOf<Int>()
        val uniqueTimeZones = mutableListOf<TimezoneItem>()

        for (timezoneItem in sortedTimezones) {
            val timeZone = TimeZone.getTimeZone(timezoneItem.timeZoneId)
            val offset = computeUtcOffset(timeZone)

            // Set.add returns false for an offset already seen, which skips every later zone with
            // that offset.
            if (uniqueOffsets.add(offset)) {
                uniqueTimeZones.add(timezoneItem)
            }
        }

        this.timezones = uniqueTimeZones.toMutableList()
    }

    /**
     * Stores the flagged id for the system group, discards the enterprise history response held by
     * the application, then asks the view to clear its filters.
     */
    override fun applySelection() {
        val timezoneId = getSelectedTimezoneId()
        dependencyProvider.getClock().setTimezone(timezoneId, mMsaManager.getSystemGroupId())
        mAlarmApplication.removeResponse(GetEnterpriseActivityHistoryResponse::class.java)
        view?.clearFilters()
    }
}
