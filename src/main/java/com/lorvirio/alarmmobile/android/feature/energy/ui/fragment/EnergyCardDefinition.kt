/*
 * Describes the energy dashboard card: the response type, title, card type, toggle key and
 * permission check the dashboard uses for it, the fragment opened from it, and how its view is
 * built. createLayout hands this definition to a CardEnergyLayout, which calls getFragment on it
 * when the card is tapped. updateVisibility ignores both arguments and always returns true.
 */
package com.lorvirio.alarmmobile.android.feature.energy.ui.fragment

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.energy.EnergyPermission
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.resources2.StringResources
import app.events.model.IconIds
import toggles.DashboardSystemGroupToggleKeys
import app.webservice.coroutine.ResponseBase

class EnergyCardDefinition : ToggleDashboardCard() {
    override fun getResponseType(): Class<out ResponseBase> = GetDashboardResponse::class.java
    override fun getTitleResId(): Int = IconIds.featureEnergy

    /**
     * A new fragment instance is created on every call, so each tap opens a fresh one.
     */
    override fun getFragment(): AlarmFragment = EnergyUsageFragment()

    override fun getDataSource(): PermissionCheck = EnergyPermission()

    /**
     * The layout class's canonical name serves as the card name.
     */
    override fun getCardName(): String = CardEnergyLayout::class.java.canonicalName

    override fun getToggleKey(): Int = DashboardSystemGroupToggleKeys.ENERGY

    override fun getCardType(): Int = StringResources.energy_card_title

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardEnergyLayout {
        return CardEnergyLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        return true
    }
}
