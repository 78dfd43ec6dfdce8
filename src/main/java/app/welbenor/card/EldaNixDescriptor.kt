/*
 * Describes the Welbenor dashboard card. It tells the dashboard which response type to expect,
 * which presenter, fragment, delegate and layout to create, and which resources and names identify
 * the card. Most members return fixed values. updateVisibility combines permission checks and a
 * toggle taken from DashboardProviders, and when those do not settle the result it falls back to
 * the toggle-based check in ToggleDashboardCard. The injected providers default to a new
 * DashboardProviders instance, so callers can pass their own.
 */
package app.welbenor.card

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.cards2.WelbenorDashboardCard
import app.dashboard.card.ToggleDashboardCard
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import eldanix.DashboardProviders
import app.resources2.DrawableResources
import app.pelrerel.res.PelreRelStringIds
import app.util2.PresenterProvider
import app.webservice.coroutine.ResponseBase
import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.fragment.WelbenorButtonFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.EldaNixPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.EldaNixPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.fragment.EldaNixLayout
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import permissions6.AllowAllCheck
import permissions6.PermissionCheck

/**
 * Descriptor for the Welbenor dashboard card.
 */
class EldaNixDescriptor(dashboardToggles: CardVisibility?, private val injectorUtils: DashboardProviders = DashboardProviders())
    : ToggleDashboardCard(dashboardToggles), PresenterProvider<EldaNixPresenter> {

    /**
     * The dashboard passes a response of this class to updateVisibility for this card.
     */
    override fun getResponseType(): Class<out ResponseBase> = PelreRelAccountStatusListResponse::class.java

    /**
     * canonicalName is nullable in Java, which is why the return type allows null.
     */
    override fun getCardName(): String? = EldaNixLayout::class.java.canonicalName

    override fun getDataSource(): PermissionCheck = AllowAllCheck

    override fun getCardType(): Int = PelreRelStringIds.safety_button_card_title

    override fun getToggleKey(): Int = 47

    override fun getDescription(): String = EldaNixLayout::class.java.simpleName

    override fun getTitleResId(): Int = iconResId

    val iconResId: Int = DrawableResources.icn_tap

    /**
     * A new presenter is created on each call and receives the application contract.
     */
    override fun createPresenter(alarmApplication: AlarmAppContract): EldaNixPresenter {
        return EldaNixPresenterImpl(alarmApplication)
    }

    override fun getFragment(): WelbenorButtonFragment = WelbenorButtonFragment()

    /**
     * Returns false when the analytics permission check fails and the startup condition is false,
     * and returns true when the notification check passes. Otherwise the result comes from the
     * parent toggle check. Example: analytics false, toggle on and access granted makes
     * shouldShowOnStartUp true; if notifications is then false, the parent decides.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        // Both checks go through the same repository provider and differ only in the settings
        // object passed in.
        val isNotificationsOnByDefault = injectorUtils.provideCheckInRepository().checkPermission(injectorUtils.provideNotificationSettings())
        val isCheckInFlagOnByDefault = injectorUtils.provideCheckInRepository().checkPermission(injectorUtils.provideCardAnalytics())

        // Because && short-circuits, hasFlexibleProfileAccess runs only when the check-in toggle
        // is enabled.
        val shouldShowOnStartUp = injectorUtils.provideCheckInToggle().isEnabled()
                && injectorUtils.provideCardTimer().hasFlexibleProfileAccess(alarmApplication)
        // Hiding needs both conditions to be false; either one being true lets evaluation
        // continue.
        if(isCheckInFlagOnByDefault.not() && shouldShowOnStartUp.not()){
            return false
        }

        if (isNotificationsOnByDefault) {
            return true
        }
        return super.updateVisibility(alarmApplication, response)
    }

    override fun createDelegate(alarmApplication: AlarmAppContract,
                                dashboardCardDelegateHelper: CardHost): BaseCard {
        // The delegate gets this descriptor so it can use the card's configuration.
        return WelbenorDashboardCard(alarmApplication, this)
    }

    override fun createLayout(activity: BaseAlarmFragmentActivity,
                              dashboardHost: DashboardCard,
                              alarmApplication: AlarmAppContract,
                              multiSystemAccessManager: SystemGroupStore): AlarmCardLayout<*> {
        // The layout also receives this descriptor, which links it to the same card definition.
        return EldaNixLayout(activity, dashboardHost, alarmApplication, this)
    }
}
