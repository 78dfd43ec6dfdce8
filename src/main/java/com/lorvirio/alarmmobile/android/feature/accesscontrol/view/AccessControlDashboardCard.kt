/*
 * Builds a dashboard card for access control by overriding ToggleDashboardCard. It supplies the
 * card's name, the fragment to open, a permission check, the response type it expects, its layout
 * and its delegate. The card passes itself into the layout it creates.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.view

import app.dashboard.cards2.MultiTargetCard
import ui.permissions.ControlAllPermissionCheck
import app.core2.AlarmAppContract
import alarm.card.BaseCard
import alarm.card.CardHost
import permissions6.PermissionCheck
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.events.model.IconIds
import app.ambient.data.SystemGroupStore
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase

class AccessControlDashboardCard(
    dashboardToggles: CardVisibility? = null
) : ToggleDashboardCard(dashboardToggles) {
    /**
     * The name is the canonical name of CardAccessControlLayout, so it follows that class if it is
     * renamed or moved.
     */
    override fun getCardName(): String = CardAccessControlLayout::class.java.canonicalName

    override fun getFragment(): AlarmFragment = AccessControlFragmentV2()

    /**
     * A new ControlAllPermissionCheck is created on each call.
     */
    override fun getDataSource(): PermissionCheck = ControlAllPermissionCheck()

    override fun getTitleResId(): Int = IconIds.userControlClosed

    override fun getToggleKey(): Int = 23

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardAccessControlLayout {
        // The layout gets this card as its last argument, and multiSystemAccessManager is not
        // passed on.
        return CardAccessControlLayout(
            activity,
            dashboardHost,
            alarmApplication,
            this
        )
    }

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard {
        // A new MultiTargetCard is returned on each call, and neither argument is used.
        return MultiTargetCard()
    }

    /**
     * GetReadersListResponse is the response class this card declares.
     */
    override fun getResponseType(): Class<out ResponseBase> = GetReadersListResponse::class.java

    override fun getCardType(): Int = StringResources.menu_access_control
}
