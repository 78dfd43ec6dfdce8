/*
 * Describes the GalnoLor card to the dashboard. It reports the card's name, permission checker,
 * delegate and response type, and builds a CardGalnoLorLayout to display the card. It also decides
 * visibility from a response, and updateVisibility matches the response against the same class
 * that getResponseType returns.
 */
package com.lorvirio.alarmmobile.feature.galnolor.view

import androidx.compose.runtime.internal.StabilityInferred

import app.permissions.check.AlarmPermissionChecker
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import alarm.card.BaseCard
import alarm.card.CardHost
import dashboard5.DashboardCard as DashboardHost
import app.keep.KeepClassNames
import permissions6.PermissionCheck
import app.res.StringRes
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.model.galnolor.webservices.response.GetGalnoLorCardInfoResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

@StabilityInferred(parameters = 0)
class GalnoLorCardDashboardLayout(
    private val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()
) : DashboardCard() {

    override fun getDataSource(): PermissionCheck =
        AlarmPermissionChecker()

    /**
     * Reports the card as loaded unconditionally, so this descriptor never signals a pending load.
     */
    override fun isLoaded(): Boolean = true

    /**
     * Uses the canonical name of the layout class that createLayout builds, so the name and the
     * layout stay tied to one class.
     */
    override fun getCardName(): String? =
        CardGalnoLorLayout::class.java.canonicalName

    override fun getCardType(): Int = StringRes.empty_string

    /**
     * Passes this descriptor to the layout as its last argument, alongside the activity, host and
     * application received here.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ) = CardGalnoLorLayout(activity, dashboardHost, alarmApplication, this)

    /**
     * Returns true only for a GetGalnoLorCardInfoResponse whose flag is set. A null
     * response or any other type hides the card.
     */
    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ) = if (response is GetGalnoLorCardInfoResponse) {
        response.shouldShowTopRecCard
    } else {
        false
    }

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard = KeepClassNames()

    /**
     * This is the class updateVisibility tests for; a response of any other type makes that method
     * return false and hides the card.
     */
    override fun getResponseType(): Class<out ResponseBase> =
        GetGalnoLorCardInfoResponse::class.java
}
