/*
 * Dashboard card for camera arming, gated by CyvoLinRvmGate. It supplies its name, title, icon,
 * toggle key, layout and detail fragment, and decides visibility from a
 * GetCustomerArmingStateResponse, the same type it reports from getResponseType.
 */
package cyvolin.card

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import dashboard5.DashboardCard
import app.permissions.gates.CyvoLinRvmGate
import app.resources2.R2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.CyvoLinFragment
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetCustomerArmingStateResponse
import com.lorvirio.alarmmobile.android.fragment.CardCyvoLinLayout
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import permissions6.PermissionCheck

/**
 * Camera Arming Dashboard Card
 */
class CyvoLinDashboardCard : ToggleDashboardCard() {

    private val cardOrder = 52
    private val iconResource = R2.DrawableResources.icn_rvm_armed

    override fun getDataSource(): PermissionCheck? {
        return CyvoLinRvmGate()
    }

    /**
     * Uses the layout's canonical class name, while getDescription below uses its simple name.
     */
    override fun getCardName(): String {
        return CardCyvoLinLayout::class.java.canonicalName
    }

    /** An icon resource int Id to act as the cards icon.  */
    override fun getTitleResId(): Int {
        return iconResource
    }

    /**
     * The toggle key reuses the cardOrder constant 52.
     */
    override fun getToggleKey(): Int = cardOrder

    /**
     * A null response or one of another type fails the safe cast and hides the card; otherwise the
     * card shows unless totalArmingCameras is zero, so 3 cameras gives true and 0 gives false.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, pResponse: T?): Boolean {
        val response = pResponse as? GetCustomerArmingStateResponse

        return response != null && response.totalArmingCameras != 0
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore,
    ): AlarmCardLayout<*> {

        // Passes this card into the layout along with the activity, host and application.
        return CardCyvoLinLayout(
            activity,
            dashboardHost,
            alarmApplication,
            this
        )
    }

    /** Get the fragment for the card detail.  */
    override fun getFragment(): CyvoLinFragment {
        return CyvoLinFragment()
    }

    /** Get the class type of the Response data.  */
    override fun getResponseType(): Class<out ResponseBase> {
        return GetCustomerArmingStateResponse::class.java
    }

    /** A string resource representing a human readable title for the card.  */
    override fun getCardType(): Int {
        return R2.StringResources.camera_arming_dashboard_card_title
    }


    override fun getDescription(): String {
        return CardCyvoLinLayout::class.java.simpleName
    }
}
