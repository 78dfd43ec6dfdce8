/*
 * Describes the devices dashboard card to the dashboard framework: its name, string resource type,
 * the settings response it depends on, and how to build its layout. The card is shown only when
 * the settings response yields at least one card that has a fragment.
 */
package com.lorvirio.alarmmobile.android.feature.devicescard.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import cardcache.DashboardCardCache
import cardcache.DashboardCardCacheImpl
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.card.DashboardCard
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.permission3.PermissionChecker
import app.util2.DashboardCardRegistry
import resources.R
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class CardDevicesCard(
    private val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val dashboardCardCache: DashboardCardCache = DashboardCardCacheImpl
) : DashboardCard() {

    /**
     * The name comes from the layout class's simple name, so renaming CardDevicesLayout changes
     * this value.
     */
    override fun getCardName(): String = CardDevicesLayout::class.java.simpleName
    override fun getCardType(): Int = R.string.card_devices
    override fun getResponseType(): Class<out ResponseBase> = GetDashboardCardSettingsResponse::class.java
    override fun getDataSource(): PermissionChecker = PermissionChecker()
    /**
     * The store passed in here is ignored; the layout gets this card, and the card keeps the store
     * given to its own constructor.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ) = CardDevicesLayout(activity, dashboardHost, alarmApplication, this)

    /**
     * A null response or any other response type gives false, and so does a settings response for
     * which the registry returns no cards.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean =
        response is GetDashboardCardSettingsResponse && DashboardCardRegistry.getCardsWithFragments(response,
            alarmApplication, multiSystemAccessManager, dashboardCardCache).any()
}
