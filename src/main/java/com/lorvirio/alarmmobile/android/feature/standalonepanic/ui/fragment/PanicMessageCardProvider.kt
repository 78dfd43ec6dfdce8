/*
 * Dashboard card definition for panic messages. It ties the card to GetDashboardResponse, names
 * PanicMessageCardLayout as its layout and creates that layout with itself as provider. The card
 * is shown only when that response carries a non-empty alerts list.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.permissions.gates.AlwaysAllowedGate
import permissions6.PermissionCheck
import app.res.StringRes
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

class PanicMessageCardProvider : DashboardCard() {

    override fun getResponseType(): Class<out ResponseBase> = GetDashboardResponse::class.java

    override fun getCardName(): String = PanicMessageCardLayout::class.java.canonicalName

    override fun getCardType(): Int = StringRes.empty_string

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): PanicMessageCardLayout =
        PanicMessageCardLayout(activity, dashboardHost, alarmApplication, this)

    override fun getDataSource(): PermissionCheck = AlwaysAllowedGate()

    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract, response: T?
    ): Boolean = run {
        if (response is GetDashboardResponse) {
            // A null alerts list evaluates to null == true, which is false, so it hides the card
            // just like an empty list.
            response.alerts?.isNotEmpty() == true
        } else {
            false
        }
    }
}
