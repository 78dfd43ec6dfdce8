/*
 * Dashboard card for business hour events. It is gated by BusinessHourPermissionCheck, registers
 * for GetBusinessHourEventHistoryResponse, and builds a CardBusinessHourLayout bound to itself.
 */
package com.lorvirio.alarmmobile.android.fragment

import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.core2.AlarmAppContract
import app.permissions.gates.BusinessHourPermissionCheck
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import app.ambient.data.SystemGroupStore
import com.lorvirio.alarmmobile.android.feature.businesshour.webservice.response.GetBusinessHourEventHistoryResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import permissions6.PermissionCheck

/**
 * Business Hour Card Fragment
 */
class BusinessHourCardFragment : DashboardCard() {

    override fun getDataSource(): PermissionCheck {
        return BusinessHourPermissionCheck()
    }

    override fun getCardName(): String? = CardBusinessHourLayout::class.java.canonicalName

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardBusinessHourLayout {
        // The SystemGroupStore argument is not passed on to the layout.
        return CardBusinessHourLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun <T> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean where T : ResponseBase {
        // Visible only for a business hour history response with at least one event. A null
        // response, any other response type, or null or empty events all hide the card.
        return (response is GetBusinessHourEventHistoryResponse) && !response.events.isNullOrEmpty()
    }

    override fun getResponseType() = GetBusinessHourEventHistoryResponse::class.java

    override fun getCardType(): Int = StringResources.business_card_title
}
