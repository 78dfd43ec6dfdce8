/*
 * Describes the cars dashboard card: the response type that feeds it, its title icon, its sort and
 * toggle key, the fragment it opens and the permission check tied to it. A feature flag is read on
 * every call to pick between CardCarsLayoutV2 and CardCarsLayout. Both getCardName and
 * createLayout read that flag, so the name they report matches the layout they build while the
 * flag stays the same. The card delegate is always a plain WidgetCard.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import app.core2.AlarmAppContract
import app.cars.CarsPermission
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.dashboard.card.ToggleDashboardCard
import alarm.card.BaseCard
import alarm.card.CardHost
import dashboard5.CardVisibility
import app.dashboard.card.DashboardHostListener
import app.events.model.IconIds
import permissions6.PermissionCheck
import res.R2
import app.webservice.coroutine.ResponseBase
import app.ambient.data.SystemGroupStore
import app.util2.FeatureFlags
import app.dashboard.cards2.WidgetCard

class CarsCardProvider(
    dashboardToggles: CardVisibility? = null
) : ToggleDashboardCard(dashboardToggles) {

    override fun getResponseType(): Class<out ResponseBase> = GetCarsListResponse::class.java
    override fun getTitleResId(): Int = IconIds.car
    override fun getSortOrder(): Int = 21
    /**
     * The toggle key reuses the sort order, 21, so changing the sort order also changes the key
     * under which the card's visibility is stored.
     */
    override fun getToggleKey(): Int = getSortOrder()

    override fun getFragment(): AlarmFragment {
        return CarsFragment()
    }

    override fun getDataSource(): PermissionCheck {
        return CarsPermission()
    }

    override fun getCardName(): String? {
        // The canonical class name returned here has to name the same class that createLayout
        // builds, which is why both read the same flag.
        return if (FeatureFlags.isQuickHelpEnabled()) CardCarsLayoutV2::class.java.canonicalName else CardCarsLayout::class.java.canonicalName
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        return WidgetCard()
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: dashboard5.DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): AlarmCardLayout<CarsCardProvider> {
        return if (FeatureFlags.isQuickHelpEnabled()) {
            CardCarsLayoutV2(
                activity,
                dashboardHost,
                alarmApplication,
                this
            )
        } else {
            CardCarsLayout(
                activity,
                dashboardHost,
                alarmApplication,
                this
            )
        }
    }

    override fun getCardType(): Int {
        return R2.StringResources.menu_cars
    }
}
