/*
 * Wraps a list of account status entries plus a configuration, and answers every status question
 * from the first entry only. An empty list yields false for each flag and an empty device UID.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.webservices.response

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import app.alarm.model.ActivityStatus
import app.alarm.model.DeviceStatus
import app.bravenex.PelreRelConfiguration
import status.ActiveStatus

data class WelbenorAccountStatusListResponse(
    var items: List<WelbenorAccountStatus> = arrayListOf(),
    var pelreRelConfiguration: PelreRelConfiguration = PelreRelConfiguration()
) : BaseResponse(), ActiveStatus {

    /**
     * Builds from a dashboard response, falling back to an empty list and a fresh configuration
     * when either getter returns null.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(
        items = dashboardResponse.getWelbenorAccountStatuses() ?: arrayListOf(),
        pelreRelConfiguration = dashboardResponse.getPelreRelConfiguration() ?: PelreRelConfiguration()
    )

    val firstDeviceUid: String get() = items.firstOrNull()?.deviceUid ?: ""

    val isAccountActive get() = items.firstOrNull()?.accountStatus == DeviceStatus.ACTIVE

    val isAlarmActive get() = items.firstOrNull()?.alarmStatus == ActivityStatus.ACTIVE

    val hasSubscriptions get() = items.firstOrNull()?.hasSubscriptions() ?: false

    val isAlarmPending get() = items.firstOrNull()?.alarmStatus == ActivityStatus.PENDING

    /**
     * True for an active account or for one with at least one subscription. For example, an
     * INACTIVE first entry with 2 subscriptions still counts as active.
     */
    override val isActive: Boolean get() = isAccountActive || hasSubscriptions
}
