/*
 * Turns a dashboard response into alarm updates on an AlarmableView. performBehavior wraps the
 * response in GetSecuritySystemListResponse to collect alarm items for all partitions. It combines
 * those items with the cancelable alarm to decide whether the system is in alarm and stores that
 * flag on the AlarmApplication. It then refreshes branding and either shows the alarms or clears
 * them.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.presenter

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CancelableAlarm
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.Behavior
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.AlarmPresentable
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.AlarmStatusPresentable
import com.lorvirio.alarmmobile.android.feature.security.util.ArmingUtils
import com.lorvirio.alarmmobile.android.feature.security.view.AlarmableView
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class AlarmModeBehavior<P : AlarmableView, T: BaseMwsResponse>(
    private val behaviorProvider: P,
    private val alarmApplication: AlarmApplication
) : Behavior<T> {
    /**
     * Responses that are not a GetDashboardResponse leave the view and the application untouched.
     */
    override fun performBehavior(data: T) {
        if (data is GetDashboardResponse) {
            val securitySystemListResponse = GetSecuritySystemListResponse(data)
            val alarmItems: ArrayList<AlarmPresentable> = ArmingUtils.getAlarmPresentables(securitySystemListResponse.allAlarmItemsForPartitions)
            val cancelableAlarm: CancelableAlarm? = data.cancelableAlarm
            val armedState = ArmingUtils.hasArmedState(data)
            // The system counts as in alarm when at least one alarm item exists or the cancelable
            // alarm asks for its buttons. A null cancelableAlarm counts as false. Example: zero
            // items with shouldShowButtons() true still gives true.
            val isInAlarm = alarmItems.isNotEmpty() || (cancelableAlarm?.shouldShowButtons() == true)
            // The flag is recorded and branding refreshed in both outcomes, before the view shows
            // or clears alarms.
            alarmApplication.setIsInAlarm(isInAlarm)
            behaviorProvider.refreshBranding()

            if (isInAlarm) {
                // The same alarmItems list goes both to the view directly and into the
                // AlarmStatusPresentable, so the list and the status summary describe the same
                // items.
                behaviorProvider.showAlarms(
                    alarmItems,
                    AlarmStatusPresentable(
                        alarmItems,
                        alarmApplication.context
                    ),
                    armedState,
                    cancelableAlarm
                )
            } else {
                behaviorProvider.clearAlarms(false)
            }
        }
    }
}
