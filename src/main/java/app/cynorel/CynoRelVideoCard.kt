/*
 * Dashboard card that declares its data source, response type, priority and layout, and decides
 * from the escalated-events response whether to show itself. It is shown when the auto-arm flag is
 * on. Otherwise it needs escalated events to exist, no alarm to be active and the incident end
 * date to still lie ahead.
 */
package app.cynorel

import alarm.state.AlarmStatusHolder
import alarm.state.ApplicationAlarmStatus
import app.alarm.priority.CardPriority
import app.ambient.data.SystemGroupStore
import app.alarm.escalatedevents.CustomerEscalatedEventsAlarmRule
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.res.StringRes
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.view.CynoRelVideoCardLayout
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.GetEscalatedEventsResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import java.util.Date
import permissions6.PermissionCheck

/**
 * The alarm status source defaults to the application-wide holder and can be swapped through the
 * constructor.
 */
internal class CynoRelVideoCard(

    private val alarmStatus: AlarmStatusHolder = ApplicationAlarmStatus

) : DashboardCard() {

    override fun getResponseType(): Class<out ResponseBase> = GetEscalatedEventsResponse::class.java

    override val priority: CardPriority = CardPriority.CANCEL_VERIFY_VIDEO_CARD_PRIORITY

    override fun getDataSource(): PermissionCheck = CustomerEscalatedEventsAlarmRule()

    override fun getCardName(): String = CynoRelVideoCardLayout::class.java.canonicalName

    override fun getCardType(): Int = StringRes.empty_string

    /**
     * The flag check comes first, so with the flag on the card is visible even for a null or
     * wrong-type response. Otherwise all three checks must pass. For example, two events with an
     * end date an hour ahead and no active alarm show the card, while an end date already passed
     * hides it.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        return when {
            FeatureFlags.isAutoArmEnabled() -> true
            response is GetEscalatedEventsResponse &&
                    !alarmStatus.isAlarmActive() &&
                    with(response) { events.isNotEmpty() && incidentEndDate.after(Date()) } -> true
            else -> false
        }
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): AlarmCardLayout<*> {
        // The layout receives this card instance.
        return CynoRelVideoCardLayout(activity, dashboardHost, alarmApplication, this)
    }
}
