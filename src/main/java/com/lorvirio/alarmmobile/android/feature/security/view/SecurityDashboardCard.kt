/*
 * Describes the security card of a toggleable dashboard by supplying the fragment to open, the
 * card type and title resources, the permission check and the response type the card depends on.
 * createDelegate returns a new AutoFetchCard built on the application, ignoring the card host it
 * is given. createLayout builds a CardSecurityLayout that is handed this card instance along with
 * the activity, dashboard host and application.
 */
package com.lorvirio.alarmmobile.android.feature.security.view

import app.remote.arming.RemoteArmingPermitted
import app.dashboard.cards2.AutoFetchCard
import app.dashboard.card.ToggleDashboardCard
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import dashboard5.CardVisibility
import alarm.card.BaseCard
import alarm.card.CardHost
import app.events.model.IconIds
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase

class SecurityDashboardCard(dashboardToggles: CardVisibility? = null) :
    ToggleDashboardCard(dashboardToggles) {

    override fun getFragment(): AlarmFragment = SecurityFragment()

    override fun getCardType(): Int = StringResources.menu_security

    override fun getDataSource(): PermissionCheck {
        return RemoteArmingPermitted()
    }


    override fun getToggleKey(): Int {
        // Nothing in this class assigns cardPosition after its initializer, so this returns 0.
        return this.cardPosition
    }

    override fun getTitleResId(): Int {
        return IconIds.featureSystem
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        val autoFetchCard: AutoFetchCard =AutoFetchCard(alarmApplication)
        return autoFetchCard
    }

    /**
     * The card depends on the same GetSecuritySystemListResponse that the security caches read
     * through the application.
     */
    override fun getResponseType(): Class<out ResponseBase> =  GetSecuritySystemListResponse::class.java

    override fun getCardName(): String {
        // The card name is the layout class's canonical name, so renaming or moving
        // CardSecurityLayout changes it.
        return CardSecurityLayout::class.java.canonicalName
    }

    /**
     * Measured sizes are ignored; the layout built in createLayout is not told about them here.
     */
    override fun onMeasured(width: Int, height: Int) {}

    override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCard, alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore): CardSecurityLayout {
        return CardSecurityLayout(activity, dashboardHost  ,alarmApplication,this)
    }

    /**
     * Whether the user is an Arm3 and service user; the card's security poll carries it. The card
     * knows of no such user (no response it reads says so), so it passes the poll's own default.
     */
    val isArm3AndServiceUser: Boolean
        get() = false

    private var cardPosition = 0
}
