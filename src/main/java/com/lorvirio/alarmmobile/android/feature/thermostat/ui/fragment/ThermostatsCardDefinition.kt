/*
 * Describes the thermostats dashboard card. It gives the card's toggle key, its menu string and
 * icon, the response type it expects, its layout class, a TwoTargetCard delegate and a
 * ThermostatsPermissionCheck data source. It also picks the full-screen fragment, V2 or V1, by
 * reading ThermostatUiFlag each time a fragment is requested.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment

import app.core2.AlarmAppContract
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.TwoTargetCard
import alarm.card.CardHost
import alarm.card.BaseCard
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.resources2.DrawableResources
import app.resources2.StringResources
import thermostatpermissions.ThermostatsPermissionCheck
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

import thermostat.flags.ThermostatUiFlag

/**
 * The visibility toggles default to null and are passed straight to ToggleDashboardCard.
 */
class ThermostatsCardDefinition(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {
    override fun getToggleKey() = 4

    /**
     * Returns the thermostats menu string, while getTitleResId below returns the drawable icon.
     */
    override fun getCardType() = StringResources.menu_thermostats

    override fun getTitleResId() = DrawableResources.icn_feature_thermostat

    /**
     * This card expects data of the GetThermostatsListResponse class.
     */
    override fun getResponseType(): Class<out ResponseBase> = GetThermostatsListResponse::class.java

    /**
     * The card name is the canonical name of CardThermostatsLayout, the same class that
     * createLayout builds.
     */
    override fun getCardName() = CardThermostatsLayout::class.java.canonicalName

    override fun createDelegate(alarmApplication: AlarmAppContract,
                                dashboardCardDelegateHelper: CardHost): BaseCard =
        TwoTargetCard()

    /**
     * The layout receives this definition as its last argument, so it can reach the card's
     * settings.
     */
    override fun createLayout(activity: BaseAlarmFragmentActivity,
                              dashboardHost: DashboardCard,
                              alarmApplication: AlarmAppContract,
                              multiSystemAccessManager: SystemGroupStore) =
        CardThermostatsLayout(activity, dashboardHost, alarmApplication, this)

    override fun getDataSource(): PermissionCheck = ThermostatsPermissionCheck()

    /**
     * The flag is checked on every call, and each call returns a new fragment. A flag change
     * therefore takes effect the next time a fragment is requested.
     */
    override fun getFragment(): AlarmFragment {
            return if (ThermostatUiFlag.isEnabled()) {
                ThermostatsFragmentV2()
            } else {
                ThermostatsFragment()
            }
        }
}
