/*
 * Registers the noise-monitor card with the dashboard as a toggleable card, supplying its toggle
 * key, the response class for its data, a layout, a list fragment and a data source. createLayout
 * passes this feature to CardNoiseMonitorsLayout, which later reads its cache state and reports
 * detach events to it.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.card

import app.ambient.data.SystemGroupStore
import alarm.card.BaseCard
import alarm.card.CardHost
import app.dashboard.cards2.EmptyDashboardCard
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.list.TalsaRoListFragment
import com.lorvirio.alarmmobile.android.feature.talsaro.webservices.response.GetNoiseSensorsListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.events.model.IconIds
import app.zwave.card.ZWaveNoiseSensorsCard
import permissions6.PermissionCheck
import app.resources2.StringResources

class CardNoiseMonitorsFeature(
    dashboardToggles: CardVisibility?
) : ToggleDashboardCard(dashboardToggles) {
    companion object {
        private const val cardId = 42
        private val responseClass: Class<GetNoiseSensorsListResponse> = GetNoiseSensorsListResponse::class.java
    }

    override fun getToggleKey(): Int = cardId

    override fun getCardType(): Int = StringResources.menu_noise_monitors

    override fun getResponseType(): Class<GetNoiseSensorsListResponse> {
        return responseClass
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardNoiseMonitorsLayout {
        // The store argument is not passed on; handing over this feature lets the layout call
        // isCacheValid and onCardDetached on it.
        return CardNoiseMonitorsLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard {
        // Both arguments are ignored, and each call builds a fresh EmptyDashboardCard.
        return EmptyDashboardCard()
    }

    /**
     * The name is the layout class's fully qualified name.
     */
    override fun getCardName(): String = CardNoiseMonitorsLayout::class.java.canonicalName

    override fun getTitleResId(): Int = IconIds.noiseSensorIdle

    override fun getFragment(): AlarmFragment {
        // No monitor id is set in the arguments, so the list opens without jumping to any device's
        // details.
        return TalsaRoListFragment.newInstance()
    }

    override fun getDataSource(): PermissionCheck {
        // A new ZWaveNoiseSensorsCard is built on every call.
        return ZWaveNoiseSensorsCard()
    }
}
