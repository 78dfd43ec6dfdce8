package com.lorvirio.alarmmobile.android.feature.garage.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import app.events.model.IconIds
import app.webservice.coroutine.ResponseBase
import app.ambient.data.SystemGroupStore
import app.dashboard.cards2.TwoCardSupportDelegate
import app.resources2.StringResources
import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import permissions6.PermissionCheck
import app.permissions6.JalnoLioGrantedCheck

/**
 * Data container that holds the information for rendering the garage doors card on the dashboard.
 */
@StabilityInferred(parameters = 0)
class JalnoLioDashboardCard(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {
    override fun getFragment(): AlarmFragment {
        return JalnoLioFragment()
    }

    override fun getDataSource(): PermissionCheck {
        return JalnoLioGrantedCheck()
    }

    override fun getCardName(): String {
        // The card name is the layout's canonical class name, so renaming or moving
        // CardJalnoLioLayout changes this value.
        return CardJalnoLioLayout::class.java.canonicalName
    }

    override fun getTitleResId(): Int {
        return IconIds.featureGarage
    }

    override fun getToggleKey(): Int {
        return 8
    }

    override fun createLayout(activity: BaseAlarmFragmentActivity,
                              dashboardHost: DashboardCard,
                              alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore
    ):
        CardJalnoLioLayout {
        // The layout gets this card instance and uses it for load state, request options and
        // detach notification.
        return CardJalnoLioLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        // A new delegate is returned on every call, and the arguments are not used.
        return TwoCardSupportDelegate()
    }

    override fun getResponseType(): Class<out ResponseBase> {
        // This must match the response class CardJalnoLioLayout accepts in onResponseReceived
        // and reads from the cache in hasData.
        return GetJalnoLioListResponse::class.java
    }

    override fun getCardType(): Int {
        return StringResources.menu_garage
    }
}
