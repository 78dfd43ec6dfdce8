/*
 * Defines the switches entry on the dashboard. It is a ToggleDashboardCard that returns fixed
 * identifiers, the response class, the permission check and the full-screen fragment. It also
 * builds the card's layout and its delegate. createLayout passes this card into
 * CardSwitchesLayout, and the layout later calls back into it for getFragment, isCacheValid and
 * clearDelegate.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred

import alarm.card.BaseCard
import alarm.card.CardHost

import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.ContextCard
import app.events.model.IconIds
import app.ambient.data.SystemGroupStore
import app.resources2.StringResources

import switchpermissions.SwitchesPermissionCheck

import dashboard5.CardVisibility
import dashboard5.DashboardCard

import permissions6.PermissionCheck

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

@StabilityInferred(parameters = 0)
class SwitchesDashboardCard(
    dashboardToggles: CardVisibility? = null
) : ToggleDashboardCard(
    dashboardToggles
) {

    private val responseClass = GetSwitchesListResponse::class.java
    private val toggleId = 38
    private val iconResId = IconIds.SWITCH

    override fun getTitleResId(): Int = iconResId

    fun getIconResId(): Int = iconResId

    override fun getResponseType(): Class<GetSwitchesListResponse> = responseClass

    override fun getToggleKey(): Int = toggleId

    override fun getCardType(): Int = StringResources.switches_title

    /**
     * Every call creates a new SwitchesFragment instance.
     */
    override fun getFragment(): AlarmFragment = SwitchesFragment()

    override fun getDataSource(): PermissionCheck = SwitchesPermissionCheck()

    /**
     * The name is the canonical class name of CardSwitchesLayout, so moving or renaming that class
     * changes this string.
     */
    override fun getCardName(): String = CardSwitchesLayout::class.java.canonicalName

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardSwitchesLayout =
        CardSwitchesLayout(activity, dashboardHost, alarmApplication, multiSystemAccessManager, this)

    /**
     * The CardHost argument is not used; the delegate is a ContextCard built from the application
     * alone.
     */
    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard = ContextCard(alarmApplication)
}
