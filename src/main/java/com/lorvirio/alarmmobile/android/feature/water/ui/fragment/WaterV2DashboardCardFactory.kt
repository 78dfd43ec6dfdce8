/*
 * Supplies the dashboard with what it needs to show the water card: the fragment it opens, its
 * sort position and toggle key, the permission check, the response type it depends on, its
 * resource ids, and factories for its layout and delegate. The factory passes itself into the
 * layout, so the layout can read these values back.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.fragment

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.WaterCardSupportDelegate
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.events.model.IconIds
import permissions6.PermissionCheck
import app.resources2.StringResources
import app.water.WaterPermission
import alarm.card.BaseCard
import alarm.card.CardHost
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Water V2 Dashboard Card Factory
 */
class WaterV2DashboardCardFactory(
    dashboardToggles: CardVisibility?
) : ToggleDashboardCard(dashboardToggles) {

    override fun getFragment(): AlarmFragment = WaterV2Fragment()
    override fun getSortOrder(): Int = 32
    /**
     * The toggle key reuses the sort order, so both are 32, and changing getSortOrder also changes
     * the toggle key.
     */
    override fun getToggleKey(): Int = getSortOrder()
    override fun getDataSource(): PermissionCheck = WaterPermission()
    /**
     * The card name is the layout class's canonical name, so renaming or moving CardWaterV2Layout
     * changes this value.
     */
    override fun getCardName(): String? = CardWaterV2Layout::class.java.canonicalName
    override fun getResponseType(): Class<out ResponseBase> {
        return GetWaterListResponse::class.java
    }
    override fun getCardType(): Int = StringResources.menu_water
    override fun getTitleResId(): Int = IconIds.featureWater

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardWaterV2Layout {
        // The final argument is this factory.
        return CardWaterV2Layout(
            activity,
            dashboardHost,
            alarmApplication,
            multiSystemAccessManager,
            this
        )
    }

    /**
     * Both parameters are ignored, and each call returns a new delegate.
     */
    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard {
        return WaterCardSupportDelegate()
    }
}
