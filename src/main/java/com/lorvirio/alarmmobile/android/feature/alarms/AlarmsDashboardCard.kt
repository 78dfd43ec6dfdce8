/*
 * Defines a dashboard card that lists the alarm options from a GetSecuritySystemListResponse,
 * using AlarmsPermissionPolicy as its data source. createLayout builds a CardAlarmsLayout bound to
 * this card, and that layout calls getAlarmItems back to choose which options to render, so
 * subclasses can filter the rows by overriding it.
 */
package com.lorvirio.alarmmobile.android.feature.alarms

import app.model4.ProvisioningEntry
import app.core2.AlarmAppContract
import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.card.DashboardCard
import app.dashboard.cards2.SyncCard
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import resources.R
import app.webservice.coroutine.ResponseBase

open class AlarmsDashboardCard: DashboardCard() {
    /**
     * The card is named after its layout class rather than after itself.
     */
    override fun getCardName() = CardAlarmsLayout::class.java.canonicalName
    override fun getDataSource(): PermissionCheck = AlarmsPermissionPolicy()
    override fun getResponseType(): Class<out ResponseBase> = GetSecuritySystemListResponse::class.java

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ) =
        CardAlarmsLayout(activity, dashboardHost, alarmApplication, this)

    override fun getCardType() = R.string.alarms_card_title

    /**
     * Shows the card only for a GetSecuritySystemListResponse with at least one option; null or
     * any other response type hides it.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        return when (response) {
            is GetSecuritySystemListResponse -> {
                response.options.isNotEmpty()
            }
            else -> false
        }
    }

    /**
     * A new SyncCard is returned on each call, and the passed helper is not used.
     */
    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard =
        SyncCard()

    /**
     * This base version returns every option, or an empty list when options is null.
     */
    open fun getAlarmItems(response: GetSecuritySystemListResponse): List<ProvisioningEntry> {
        return response.options ?: emptyList()
    }
}
