/*
 * Registers gates as a toggleable dashboard card. It provides GatesFragment as the full screen,
 * GetGatesListResponse as the response type and GatesInAppGrantedCheck as the data source check.
 * It also builds a CardGatesLayout and passes itself in, so the layout can call isCacheValid and
 * onCardDetached on it.
 */
package com.lorvirio.alarmmobile.android.feature.gates.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.GatesCardSupportDelegate
import app.permissions.gates2.GatesInAppGrantedCheck
import permissions6.PermissionCheck
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import app.ambient.data.SystemGroupStore
import app.events.model.IconIds

@StabilityInferred(parameters = 0)
class GatesDashboardCard(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {

    /**
     * The value 35 reaches the dashboard only as the toggle key returned by getToggleKey.
     */
    private val sortOrder = 35
    override fun getFragment(): AlarmFragment {
        return GatesFragment()
    }

    override fun getDataSource(): PermissionCheck {
        return GatesInAppGrantedCheck()
    }
    override fun getResponseType(): Class<out ResponseBase> = GetGatesListResponse::class.java

    /**
     * The card name is CardGatesLayout's canonical class name, which ties this card to its layout
     * class.
     */
    override fun getCardName(): String? {
        return CardGatesLayout::class.java.canonicalName
    }

    override fun getTitleResId(): Int {
        return IconIds.gateClosed
    }

    override fun getCardType(): Int {
        return StringResources.menu_gate
    }

    override fun getToggleKey(): Int {
        return sortOrder
    }

    /**
     * Each call returns a new GatesCardSupportDelegate no matter which application or host is
     * passed.
     */
    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
       return GatesCardSupportDelegate()
    }

    /**
     * Each call creates a fresh layout and hands it this card as its dashboardCard.
     */
    override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCard, alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore): CardGatesLayout {
        return CardGatesLayout(activity, dashboardHost, alarmApplication, this)
    }

}
