/*
 * Toggleable dashboard card for shades. It is gated by ShadesPermissionCheck, registers for
 * GetShadesListResponse, opens ShadesFragment and uses a PassiveCard delegate. createLayout
 * forwards the SystemGroupStore to CardShadesLayout together with the card itself. The class does
 * not override updateVisibility, so visibility is decided by ToggleDashboardCard.
 */
package com.lorvirio.alarmmobile.android.fragment

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.PassiveCard
import app.events.model.IconIds
import app.resources2.StringResources
import alarm.card.CardHost
import alarm.card.BaseCard
import com.lorvirio.alarmmobile.android.feature.shades.ui.fragment.CardShadesLayout
import com.lorvirio.alarmmobile.android.feature.shades.ui.fragment.ShadesFragment
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.permissions.gates.ShadesPermissionCheck
import permissions6.PermissionCheck
import dashboard5.CardVisibility
import dashboard5.DashboardCard as DashboardHost

/**
 * Shade card fragment.
 *
 */
class ShadesCardFragment(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {

    /**
     * Returned as the toggle key that identifies this card in the dashboard toggles.
     */
    private val sortOrder: Int = 31

    override fun getFragment(): AlarmFragment {
        return ShadesFragment()
    }

    override fun getDataSource(): PermissionCheck = ShadesPermissionCheck()

    override fun getCardName(): String? = CardShadesLayout::class.java.canonicalName

    override fun getTitleResId(): Int = IconIds.shadesClosed

    override fun getToggleKey(): Int = sortOrder

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard {
        // The delegate is a PassiveCard here, where the sensors card uses a SingleTargetCard.
        return PassiveCard()
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardShadesLayout {
        // The layout is the only one in this package's cards that receives the store argument.
        return CardShadesLayout(activity, dashboardHost, alarmApplication, multiSystemAccessManager, this)
    }

    override fun getResponseType() = GetShadesListResponse::class.java

    override fun getCardType(): Int = StringResources.menu_shades
}
