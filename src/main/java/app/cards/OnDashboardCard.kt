package app.cards

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import dashboard5.CardVisibility
import dashboard5.DashboardCard as DashboardCardHost
import permissions6.PermissionCheck

/**
 * A toggle card of the dashboard: DashboardCardRegistry lists it among the device cards, between
 * the gates and the live video cards, with the dashboard toggles. No file gives what it is (its
 * toggle key, title, type, response, data source, name or layout), so each of those throws.
 */
class OnDashboardCard(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {

    private fun notGiven(what: String): Nothing =
        throw UnsupportedOperationException("OnDashboardCard's $what is not given by any file")

    override fun getToggleKey(): Int = notGiven("toggle key")

    override fun getTitleResId(): Int = notGiven("title")

    override fun getCardType(): Int = notGiven("card type")

    override fun getResponseType(): Class<out ResponseBase> = notGiven("response type")

    override fun getDataSource(): PermissionCheck? = notGiven("data source")

    override fun getCardName(): String? = notGiven("layout name")

    override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCardHost,
        alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore
    ): AlarmCardLayout<*> = notGiven("layout")
}
