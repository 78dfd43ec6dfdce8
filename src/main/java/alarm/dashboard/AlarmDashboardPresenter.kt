/*
 * Turns a dashboard or security-system-list response into alarm state and UI. It takes the action
 * summaries, arming flag and pending alarm info from either response, drops excluded types, sorts
 * newest first and decides if an alarm is active. That result goes to the shared status holder. If
 * an alarm is active, it also stores the oldest item's name as the history date and asks the view
 * to show the command dialog; otherwise it hides progress if an alarm had been active before.
 */
package alarm.dashboard

import alarm.state.AlarmStatusHolder
import alarm.state.ApplicationAlarmStatus
import app.alarm.state.ActivityHistoryState
import app.alarm.state.AlarmActionType
import app.core2.AlarmAppContract
import app.dashboard.items.ActionSetSummary
import app.dashboard.items.MultipleAlarmsEntry
import app.util2.FeatureFlags
import app.util3.DataConsumer
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm
import com.lorvirio.alarmmobile.android.feature.security.view.ArmingSecurityView
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import security.display.ArmingHelper

/**
 * Other response types passed to accept are ignored; alarmStatus defaults to the app-wide holder,
 * so instances share one active flag.
 */
class AlarmDashboardPresenter<P : ArmingSecurityView, T : ResponseBase>(
    private val behaviorProvider: P,
    private val alarmApplication: AlarmAppContract,
    private val alarmStatus: AlarmStatusHolder = ApplicationAlarmStatus
) : DataConsumer<T> {

    companion object {
        /**
         * Items with these sort keys are removed before sorting, so they never become the top item
         * or reach the dialog.
         */
        private val excludedActionTypes = setOf(AlarmActionType.NO_ACTION, AlarmActionType.VEHICLE_PANIC)
    }

    override fun accept(data: T) {
        val isDashboardResponse =  data is GetDashboardResponse
        // Only dashboard responses with this option on pass through the login gate; a logged-out
        // user ends the call before any state changes.
        if (isDashboardResponse && FeatureFlags.isOptionEnabled(0)) {
            if (alarmApplication.isLoggedIn()) {
                alarmApplication.setLoading(false)
            } else {
                return
            }
        }
        val allItems: Iterable<ActionSetSummary>
        val hasItemSraArmed: Boolean
        val cynoRelAlarm: CynoRelAlarm?
        if (isDashboardResponse){
            val responseDataDashboard = data as GetDashboardResponse
            allItems = ArmingHelper.wrapItems(GetSecuritySystemListResponse(responseDataDashboard).options)
            hasItemSraArmed = ArmingHelper.hasArmedItem(responseDataDashboard.armingStates)
            cynoRelAlarm = responseDataDashboard.cynoRelAlarm
        } else if(data is GetSecuritySystemListResponse){
            val responseData = data as GetSecuritySystemListResponse
            allItems = ArmingHelper.wrapItems(responseData.options)
            hasItemSraArmed = ArmingHelper.hasArmedItem(responseData.armingStates)
            cynoRelAlarm = responseData.getCynoRelInfo()
        } else {
            return
        }
        // Read before setAlarmActive overwrites it, so the last branch can tell a just-cleared
        // alarm from none.
        val wasAlarmActive = alarmStatus.isAlarmActive()
        val presentableItems: List<ActionSetSummary> =
            allItems.filterNot { excludedActionTypes.contains(it.sortKey) }
        val sortedItems = presentableItems.sortedWith(PresentableComparator())
        val topSummary = sortedItems.firstOrNull()
        // Active if a trigger is pending or the newest item is anything but SILENT_PANIC; e.g. a
        // newest SILENT_PANIC with no pending trigger gives false, and with no items only the
        // trigger counts.
        val hasActiveAlarm =
            cynoRelAlarm?.isTriggerPending() == true || (topSummary != null && topSummary.sortKey != AlarmActionType.SILENT_PANIC)

        alarmStatus.setAlarmActive(hasActiveAlarm)

        // an alarm is active: show it
        if (hasActiveAlarm) {
            val lastSummary = sortedItems.lastOrNull()
            // Sorting is newest first, so this takes the name of the oldest presentable item.
            ActivityHistoryState.selectedDate = lastSummary?.name ?: ""
            // The dialog gets fresh copies of the filtered items in filter order, not sorted
            // order.
            behaviorProvider.showCommandDialog(ArrayList(presentableItems), MultipleAlarmsEntry(ArrayList(presentableItems), alarmApplication.context), hasItemSraArmed, cynoRelAlarm)
            return
        }

        // if no alarm, update as expected
        if (wasAlarmActive) {
            behaviorProvider.setProgressVisible(false)
        }
    }

    class PresentableComparator : Comparator<ActionSetSummary> {
        override fun compare(first: ActionSetSummary, second: ActionSetSummary): Int {
            // Arguments are swapped to sort descending: dates 5 and 9 give compareValues(9, 5) >
            // 0, so 9 comes first.
            return compareValues(second.createdDate, first.createdDate)
        }
    }
}
