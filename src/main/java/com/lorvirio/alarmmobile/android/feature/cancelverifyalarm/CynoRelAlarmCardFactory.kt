/*
 * Registers the cancel/verify alarm card with the dashboard. It builds a CardCynoRelAlarmLayout
 * bound to this factory, names the card after that layout's class and reads
 * GetCynoRelAlarmResponse. It decides whether to show the card from that response, the stored
 * alarm preferences and the cached security system list.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm

import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.permissions.gates.UnrestrictedAccessGate
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.res.StringRes
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.BaseCynoRelResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import java.util.Date
import app.dashboard.toggles.DebugToggles

class CynoRelAlarmCardFactory(private val cynoRelAlarmPreferenceAdapter: CynoRelAlarmPrefs) :
    DashboardCard() {

    override fun getDataSource(): PermissionCheck = UnrestrictedAccessGate()

    override fun getCardType() = StringRes.empty_string

    override fun getCardName() = CardCynoRelAlarmLayout::class.java.canonicalName

    /**
     * The multi-system store is not used; the layout receives this factory as its card.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ) = CardCynoRelAlarmLayout(
        activity,
        dashboardHost,
        alarmApplication,
        this
    )

    override fun getResponseType(): Class<out ResponseBase> =
        GetCynoRelAlarmResponse::class.java

    // Shown for an alarm not yet stored in preferences when some arming state item has options
    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?): Boolean {
        // A null response also fails this check, so the card stays hidden until an alarm response
        // is present.
        if (response !is GetCynoRelAlarmResponse) {
            return false
        }
        val verifyInfo = (response as BaseCynoRelResponse).verifyInfo ?: return false
        // A stored id other than 0 for this alarm keeps the card hidden.
        if (cynoRelAlarmPreferenceAdapter.getStoredAlarmId(verifyInfo.alarmId) != 0L) {
            return false
        }
        // A missing start date counts as not in the future; with the debug override enabled, the
        // date check is skipped.
        val startsInFuture = verifyInfo.startDate?.after(Date()) ?: false
        if (DebugToggles.getCardHeightStore().isOverrideEnabled || startsInFuture) {
            val securitySystemListResponse =
                alarmApplication.getResponse(GetSecuritySystemListResponse::class.java)
            // Without a cached security system list, the card stays hidden even when the date or
            // override check passed.
            if (securitySystemListResponse != null) {
                return securitySystemListResponse.armingStates.any { item ->
                    !item.options.isNullOrEmpty()
                }
            }
        }
        return false
    }
}
