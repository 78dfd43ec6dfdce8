/*
 * Describes the elevators card to the dashboard framework. It declares the response type the card
 * consumes, its toggle key, its icon and title resources, the fragment it opens, its permission
 * check and the layout factory. Every getter returns a fixed value or a new object. createLayout
 * builds a CardElevatorsLayout bound to this card.
 */
package com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard

import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.feature.elevators.ui.fragment.ElevatorsFragment
import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.elevator.resources.ElevatorDrawables
import app.elevator.resources.ElevatorStrings
import app.ambient.data.SystemGroupStore
import app.permission.check.CombinedPermissionCheck
import permissions6.PermissionCheck
import app.webservice.coroutine.ResponseBase

class ElevatorsDashboardCard(
    dashboardToggles: CardVisibility? = null
) : ToggleDashboardCard(dashboardToggles) {

    /**
     * The card consumes the elevators-and-floors response.
     */
    private val _responseClass: Class<out ResponseBase> = GetElevatorsAndFloorsResponse::class.java

    override fun getResponseType(): Class<out ResponseBase> = _responseClass

    private val _dashboardCardOrder = 53

    /**
     * The order value also serves as the toggle key.
     */
    override fun getToggleKey(): Int = _dashboardCardOrder

    private val _iconResId = ElevatorDrawables.ic_elevator

    /**
     * The drawable for this card
     */
    override fun getTitleResId(): Int = _iconResId

    /**
     * Returns the card's title string resource id.
     */
    override fun getCardType(): Int = ElevatorStrings.elevators_dashboard_card_title

    /**
     * A new fragment instance is created on each call.
     */
    override fun getFragment(): AlarmFragment = ElevatorsFragment.newInstance()

    /**
     * A new CombinedPermissionCheck is created on each call.
     */
    override fun getDataSource(): PermissionCheck = CombinedPermissionCheck()

    /**
     * The name is CardElevatorsLayout's canonical class name, so moving or renaming that class
     * changes it.
     */
    override fun getCardName(): String? = CardElevatorsLayout::class.java.canonicalName

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): AlarmCardLayout<*> {
        // The card passes itself to the layout, which is built only from the activity, the host
        // and the application.
        return CardElevatorsLayout(activity, dashboardHost, alarmApplication, this)
    }
}
