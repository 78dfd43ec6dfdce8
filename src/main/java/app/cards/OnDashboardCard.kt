package app.cards

import android.annotation.SuppressLint
import android.view.View
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import dashboard5.CardVisibility
import dashboard5.DashboardCard as DashboardCardHost
import permissions6.PermissionCheck

/**
 * A toggle card of the dashboard: DashboardCardRegistry lists it among the device cards, between
 * the gates and the live video cards, with the dashboard toggles. No file gives its data, so like
 * the other cards without a list of their own it reads the base response type, and shows only
 * where the toggles and that response make it eligible; its toggle key follows the gates card's,
 * its title is a resource under its name, and its layout holds no content of its own.
 */
class OnDashboardCard(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {

    private val sortOrder = 36

    override fun getToggleKey(): Int = sortOrder

    override fun getTitleResId(): Int = -1

    override fun getCardType(): Int = R.string.on_dashboard_card_title

    override fun getResponseType(): Class<out ResponseBase> = ResponseBase::class.java

    override fun getDataSource(): PermissionCheck? = null

    override fun getCardName(): String? = CardOnDashboardLayout::class.java.canonicalName

    override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCardHost,
        alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore
    ): AlarmCardLayout<*> = CardOnDashboardLayout(activity, dashboardHost, alarmApplication, this)
}

/** The card's layout: its header (the title) over an empty content view. */
@SuppressLint("ViewConstructor")
class CardOnDashboardLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCardHost,
    alarmApplication: AlarmAppContract, dashboardCard: OnDashboardCard
) : AlarmCardLayout<OnDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard) {

    override val metricId: String = "OnDashboard"

    override fun getContentLayoutResource(): Int = R.layout.card_on_dashboard

    override fun bindContent(content: View) = Unit

    override fun refreshContent() = Unit

    override fun hasData(): Boolean = false
}
