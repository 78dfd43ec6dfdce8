/*
 * Describes the lights card for the dashboard by overriding the ToggleDashboardCard hooks, which
 * receives the optional visibility settings from the constructor. The overrides supply the
 * fragment, the data source, the layout and its class name, the title, the toggle key and the
 * response class the card works with.
 */
package dashboard.lights

import alarm.card.BaseCard
import alarm.card.CardHost
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.SupportedCardTypesCard
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.events.model.IconIds
import app.lights4.LightsInAppDefault
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.CardLightsLayout
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightsFragment
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import permissions6.PermissionCheck

class LightsDashboardCard(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {
    private val titleRes = IconIds.featureLights
    /**
     * Read only by getToggleKey, so this value becomes the card's toggle key.
     */
    private val sortOrder = 3
    private val dataClass : Class<out ResponseBase?> = GetLightsListResponse::class.java

    override fun getFragment(): AlarmFragment {
        return LightsFragment()
    }

    override fun getDataSource(): PermissionCheck {
        return LightsInAppDefault()
    }

    override fun getCardName(): String {
        // Canonical name of the same class that createLayout instantiates, so the reported name
        // matches the layout actually built.
        return CardLightsLayout::class.java.getCanonicalName()
    }

    override fun getTitleResId(): Int {
        return titleRes
    }

    override fun getToggleKey(): Int {
        return sortOrder
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardLightsLayout {
        // multiSystemAccessManager is not forwarded; the card passes itself last so the layout can
        // call back into it.
        return CardLightsLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard? {
        // Both parameters are ignored and every call returns a new SupportedCardTypesCard.
        return SupportedCardTypesCard()
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return dataClass
    }

    override fun getCardType(): Int {
        return StringResources.menu_lights
    }
}
