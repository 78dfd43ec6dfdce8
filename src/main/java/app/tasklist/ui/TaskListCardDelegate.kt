/*
 * Registers the task list as a dashboard card, supplying the name, response type, layout and
 * delegate that the dashboard host asks for. Visibility depends only on the task list feature
 * flag, never on the fetched response, and no permission gates the card.
 */
package app.tasklist.ui

import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.feature.tasklist.ui.fragment.CardTaskListLayout
import com.lorvirio.alarmmobile.model.tasklist.webservice.response.GetTaskListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

import alarm.card.BaseCard
import alarm.card.CardHost

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardCardHost
import app.tasklist.feature.TaskListFeature
import app.tasklist.res.TaskListStrings
import app.webservice.coroutine.ResponseBase

import exclusion.ExcludedClassesProvider
import permissions.AlwaysAllowedPermissionCheck
import permissions6.PermissionCheck

class TaskListCardDelegate : DashboardCard() {

    override fun getDataSource(): PermissionCheck = AlwaysAllowedPermissionCheck()

    override fun getCardName(): String? {
        // The card is identified by the fully qualified name of its layout class, so renaming or
        // moving that class changes this name.
        return CardTaskListLayout::class.java.canonicalName
    }

    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean {
        return TaskListFeature.isEnabled()
    }

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard {
        // Both arguments are ignored, and a new instance is returned on each call.
        return ExcludedClassesProvider()
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): AlarmCardLayout<*> {
        // This delegate is handed to the layout along with the host objects; the system group
        // store is not passed on.
        return CardTaskListLayout(activity, dashboardHost, alarmApplication, this)
    }

    /**
     * The response class this card expects, used with updateVisibility's response parameter.
     */
    override fun getResponseType(): Class<out ResponseBase> {
        return GetTaskListResponse::class.java
    }

    override fun getCardType(): Int {
        return TaskListStrings.task_list_card_title
    }
}
