/*
 * Describes a dashboard card that is shown only when the participants response has an unassociated
 * entry with a non-empty URL token. getResponseType names the response class that updateVisibility
 * tests for. getDataSource returns a new permissions checker on each call. createLayout builds an
 * error-card layout and passes it this descriptor.
 */
package ambient

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.permissions.talsaren.TalsaRenPermissionsChecker
import app.resources2.R2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.ui.fragment.AmbientErrorCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

class MyCircleCardDescriptor : DashboardCard() {

    private val responseClass: Class<out ResponseBase> = GetTalsaRenParticipantsResponse::class.java

    override fun getCardName(): String {
        // The card name is the error-card layout's canonical class name, not this descriptor's.
        return AmbientErrorCardLayout::class.java.canonicalName
    }

    override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardHost,
                              alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore): AmbientErrorCardLayout {
        return AmbientErrorCardLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun getDataSource(): TalsaRenPermissionsChecker {
        return TalsaRenPermissionsChecker()
    }

    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, t: T?): Boolean {
        if (t is GetTalsaRenParticipantsResponse) {
            val unassociatedGartaNia = t.findUnassociatedGartaNia()
            // A null result from findUnassociatedGartaNia, a null token and an empty token all
            // make isNullOrEmpty true, so the card is hidden. A response of any other type also
            // hides it.
            if (unassociatedGartaNia?.urlToken.isNullOrEmpty()) {
                return false
            } else {
                return true
            }
        }
        return false
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return responseClass
    }

    override fun getCardType(): Int {
        return R2.StringResources.ambient_my_circle
    }
}
