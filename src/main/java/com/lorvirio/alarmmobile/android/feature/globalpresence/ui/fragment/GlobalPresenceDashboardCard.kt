/*
 * Registers the presence card with the dashboard framework. Its card name is the canonical name of
 * CardGlobalPresenceLayout, and createDelegate passes that same name into PresenceSettingsCard, so
 * layout and delegate share one identity. createLayout builds the layout with this card instance
 * as its data holder. The card takes a plain ResponseBase response, and updateVisibility returns
 * true for any response, null included.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import alarm.card.BaseCard
import alarm.card.CardHost
import app.dashboard.cards2.PresenceSettingsCard
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import dashboard5.DashboardCard
import app.events.model.IconIds
import permissions6.PermissionCheck
import presence2.GlobalPresenceCheck
import app.resources2.StringResources
import app.ambient.data.SystemGroupStore
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class GlobalPresenceDashboardCard : ToggleDashboardCard() {

    override fun getDataSource(): PermissionCheck = GlobalPresenceCheck()

    override fun getCardName(): String {
        // A top-level named class always has a canonical name, so the assertion cannot fail. The
        // string is reused by createDelegate.
        return CardGlobalPresenceLayout::class.java.canonicalName!!
    }

    override fun getCardType(): Int {
        return StringResources.property_status
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return ResponseBase::class.java
    }

    override fun getTitleResId(): Int {
        return IconIds.modeHome
    }

    override fun getToggleKey(): Int {
        return 43
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardGlobalPresenceLayout {
        // The layout receives this instance as its dashboardCard argument.
        return CardGlobalPresenceLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard? {
        return PresenceSettingsCard(dashboardCardDelegateHelper, getCardName())
    }

    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        // This card is always visible
        return true
    }
}
