/*
 * Dashboard card descriptor for event messages. It supplies the toggle key, data source, card name
 * and response type, and builds the CardEventMessageLayout and its dashboard delegate. The card is
 * visible only when the response is an EventMessageIdResponse whose ID is not -1.
 */
package com.lorvirio.alarmmobile.android.feature.eventmessage.fragment

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.EventMessageIdResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.dashboard.card.ToggleDashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.cards2.EventMessageDashboardCardDelegate
import events2.ViewEventFilter
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class EventMessageCard : ToggleDashboardCard() {
    override fun getToggleKey(): Int = 30

    override fun getDataSource(): PermissionCheck = ViewEventFilter()

    /**
     * The layout's canonical class name serves as the card name and is also passed to the
     * delegate.
     */
    override fun getCardName(): String = CardEventMessageLayout::class.java.canonicalName

    override fun getTitleResId(): Int = -1

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardEventMessageLayout {
        return CardEventMessageLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        // A null response, or one of another type, hides the card.
        return response is EventMessageIdResponse && response.eventMessageId != -1
    }

    override fun getResponseType(): Class<out ResponseBase> = EventMessageIdResponse::class.java

    override fun getCardType(): Int = 0

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard {
        return EventMessageDashboardCardDelegate(alarmApplication, dashboardCardDelegateHelper, getCardName())
    }
}
