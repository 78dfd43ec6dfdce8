/*
 * Dashboard card for alarm assessment, fed by GetDashboardResponse data. cardHasData decides
 * whether there is anything to show, and getPermissionsChecker gates the card on the alarm-mode
 * read permission. provideFragment builds a CardAlarmAssessmentLayout that is handed this card,
 * and createDelegate supplies the matching dashboard delegate. The tag is the layout's canonical
 * class name, which links the card to the layout it provides.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.debug.DebugFeatureFlags
import com.lorvirio.alarmmobile.android.feature.alarmmode.permission.AlarmModeReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.AlarmAssessmentDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import app.dialog.DialogListener

class AlarmAssessmentDashboardCard : ReorderableCard() {
    override val cardTypeEnum = 45
    /**
     * The cast widens the class of GetDashboardResponse to the Class<out BaseMwsResponse> type
     * that the property declares.
     */
    override val cardDataClass = GetDashboardResponse::class.java as Class<out BaseMwsResponse>
    override val cardTileIcon = -1

    override val containerId: Int get() = 2113929297
    override val containerParentId: Int get() = 2097152081

    /**
     * The result is DebugFeatureFlags.useAlarmMode when the response is a GetDashboardResponse
     * whose assessment info has a non-empty event history, a non-empty thumbnail list or a
     * non-blank verbal verification code. In every other case the result is false. A null
     * alarmAssessmentInfo makes every check false. Example: an empty history, one thumbnail and a
     * blank code still return the flag's value.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        if (response is GetDashboardResponse) {
            val alarmAssessmentInfo = response.alarmAssessmentInfo
            if ((alarmAssessmentInfo?.eventHistoryItems?.isNotEmpty() == true) || alarmAssessmentInfo?.thumbnails?.isNotEmpty() == true || alarmAssessmentInfo?.verbalVerificationCode?.isNotBlank() == true) {
                return DebugFeatureFlags.useAlarmMode
            }
        }
        return false
    }

    /**
     * A new checker is created on each call. It requires both the alarm-mode switch and the
     * ALARM_MODE read capability.
     */
    override fun getPermissionsChecker(): PermissionsChecker = AlarmModeReadPermissionChecker()

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ) = CardAlarmAssessmentLayout(mainActivity, alarmApplication, this)

    /**
     * The tag matches the class of the layout that provideFragment returns.
     */
    override val tag: String? get() = CardAlarmAssessmentLayout::class.java.canonicalName

    /**
     * A new delegate is created on each call, and none of the arguments are passed to it.
     */
    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate {
        return AlarmAssessmentDashboardCardDelegate()
    }

    override val cardTitleResource get() = R.string.alarm_assessment_title
}
