/*
 * Registers the SB temperature monitors card as a toggleable dashboard card. It supplies the
 * card's type, toggle key, permission check, name, response class and icon to the dashboard
 * framework. It also builds the card's layout and delegate when the dashboard asks for them. The
 * card name and response type tie it to CardSBTemperatureMonitorsLayout and
 * SBTemperatureMonitorsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.cards2.EmptyTargetsCard
import permissions6.PermissionCheck
import app.resources2.DrawableResources
import app.resources2.StringResources
import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.webservices.response.SBTemperatureMonitorsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import feature.temperature.AdvancedTemperatureSensorsFeature

@StabilityInferred(parameters = 0)
class CardSBTemperatureMonitorsDashboardCard(dashboardToggles: CardVisibility? = null) :
    ToggleDashboardCard(dashboardToggles) {

    override fun getCardType(): Int = StringResources.sbtm_title

    override fun getToggleKey(): Int = 41

    override fun getDataSource(): PermissionCheck = AdvancedTemperatureSensorsFeature()

    /**
     * The card name is the layout's canonical class name, so renaming or moving
     * CardSBTemperatureMonitorsLayout changes this value.
     */
    override fun getCardName() = CardSBTemperatureMonitorsLayout::class.java.canonicalName

    /**
     * The presenter looks up the cached response by this same class, so the two must stay in step.
     */
    override fun getResponseType() = SBTemperatureMonitorsResponse::class.java

    override fun getTitleResId() = DrawableResources.icn_remote_temperature

    /**
     * Passes this card object to the layout as its dashboardCard argument.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ) = CardSBTemperatureMonitorsLayout(
        activity,
        dashboardHost,
        alarmApplication,
        this,
    )

    /**
     * Returns a new EmptyTargetsCard whatever arguments are passed.
     */
    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard = EmptyTargetsCard()
}
