/*
 * Declares the remote temperature sensors dashboard card. It supplies the identifiers the
 * dashboard framework reads, returns AllowAllCheck as its data source, and reports the response
 * class the card works with. When the dashboard builds the card, createDelegate returns a
 * NotifyCard and createLayout returns a CardTemperatureSensorsLayout. The layout receives this
 * definition so it can query it later, for example isCacheValid on refresh.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors.ui.fragment

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.NotifyCard
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.resources2.R
import app.response2.ResponseTypeFactory
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import alarm.card.BaseCard
import alarm.card.CardHost
import permissions6.AllowAllCheck
import permissions6.PermissionCheck

class CardTemperatureSensorsDefinition(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {

    override fun getCardType(): Int = R.string.remote_temp_sensors

    /**
     * The card name is the layout's canonical class name, so it names the same class that
     * createLayout builds.
     */
    override fun getCardName(): String? = CardTemperatureSensorsLayout::class.java.canonicalName

    override fun getToggleKey(): Int = 26

    override fun getDataSource(): PermissionCheck = AllowAllCheck

    override fun getTitleResId(): Int = R.drawable.icn_remote_temperature

    /**
     * Resolved once, when the object is constructed, from the value isLoaded() has then;
     * getResponseType keeps returning that class even if isLoaded() changes later.
     */
    private val cardKey = ResponseTypeFactory.getResponseType(isLoaded())

    override fun getResponseType(): Class<out ResponseBase> = cardKey.responseClass

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard {
        return NotifyCard()
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardTemperatureSensorsLayout {
        // multiSystemAccessManager is not handed on; the layout receives this definition as its
        // dashboardCard instead.
        return CardTemperatureSensorsLayout(activity, dashboardHost, alarmApplication, this)
    }
}
