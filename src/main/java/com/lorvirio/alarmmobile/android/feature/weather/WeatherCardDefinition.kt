/*
 * Registers the weather card with the dashboard. createLayout builds a CardWeatherLayout bound to
 * this definition, and getResponseType names GetWeatherForecastSummariesResponse as the response
 * the card handles. It also supplies the card name, a permission check that allows everything, an
 * empty delegate, resource ids and a toggle key. Visibility decisions go straight to
 * ToggleDashboardCard.
 */
package com.lorvirio.alarmmobile.android.feature.weather

import app.resources2.DrawableResources
import app.resources2.StringResources
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.EmptyCardDelegate
import app.webservice.coroutine.ResponseBase
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.webservice.response.GetWeatherForecastSummariesResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import permissions6.AllowAllCheck
import permissions6.PermissionCheck

@StabilityInferred(parameters = 0)
class WeatherCardDefinition : ToggleDashboardCard {
    override fun getCardName(): String {
        // Names the card by the layout's canonical class name rather than this definition's.
        return CardWeatherLayout::class.java.canonicalName
    }

    /**
     * The no-argument form passes null toggles to the base card.
     */
    constructor() : this(null)

    constructor(toggles: CardVisibility?) : super(toggles)

    override fun getDataSource(): PermissionCheck {
        // AllowAllCheck places no permission limit on showing the card.
        return AllowAllCheck
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): EmptyCardDelegate {
        // The card needs no delegate logic, so a new empty delegate is returned.
        return EmptyCardDelegate()
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardWeatherLayout {
        // Passes this definition so the layout can call isLoaded, isCacheValid and onCardDetached
        // on it.
        return CardWeatherLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        return super.updateVisibility(alarmApplication, response)
    }

    override fun getResponseType(): Class<out ResponseBase?> {
        // Tells the dashboard which response type belongs to this card, the same type the layout
        // reads from the cache.
        return GetWeatherForecastSummariesResponse::class.java
    }

    override fun getCardType(): Int {
        return StringResources.weather_card_title
    }

    override fun getTitleResId(): Int {
        return DrawableResources.icn_w_cloud_sun
    }

    override fun getToggleKey(): Int {
        return 5
    }

}
