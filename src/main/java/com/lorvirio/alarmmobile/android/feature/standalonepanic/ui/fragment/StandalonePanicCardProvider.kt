/*
 * Dashboard card definition for the standalone panic buttons, tied to
 * GetDashboardStandalonePanicResponse and toggled by a key equal to its sort order. The card is
 * visible only when the response has panic items and either the response enables standalone panic
 * or the store grants PanicWithoutRemoteArmingGate.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.permissions.gates.AlwaysAllowedGate
import permissions6.PermissionCheck
import app.permissions.gates.PanicWithoutRemoteArmingGate
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.standalonepanic.webservices.GetDashboardStandalonePanicResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

class StandalonePanicCardProvider(
    private val msaManager: SystemGroupStore
) : ToggleDashboardCard() {

    override fun getCardName(): String {
        return StandalonePanicCardLayout::class.java.canonicalName
    }

    override fun getSortOrder(): Int = 40

    override fun getTitleResId(): Int = DrawableResources.icn_police_panic

    /**
     * The toggle key reuses the sort order, 40, so changing one changes the other.
     */
    override fun getToggleKey(): Int = getSortOrder()

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): StandalonePanicCardLayout {
        // The layout gets this provider; the visibility check uses msaManager from the
        // constructor, not this method's multiSystemAccessManager.
        return StandalonePanicCardLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun getResponseType() = GetDashboardStandalonePanicResponse::class.java

    override fun getCardType(): Int = StringResources.panic_button_panic

    override fun getDataSource(): PermissionCheck = AlwaysAllowedGate()


    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean {
        // Example: with two items and useStandalonePanic false, the card shows only if the
        // permission check passes; with zero items it is hidden without checking.
        return (response is GetDashboardStandalonePanicResponse
                && response.panicItems.isNotEmpty()
                && (response.useStandalonePanic || msaManager.checkPermission(
            PanicWithoutRemoteArmingGate()
        )))
    }
}
