/*
 * Describes the alarms dashboard card, which needs no permission (NoPermissionsChecker) and reads
 * GetSecuritySystemListResponse. The dashboard gets a CardAlarmsLayout from provideFragment, keyed
 * by that layout's canonical class name, and an AlarmsDashboardCardDelegate from createDelegate.
 * The card counts as having data only when the security-system response lists alarm items across
 * its partitions.
 */
package com.lorvirio.alarmmobile.android.fragment

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.AlarmsDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

class AlarmsDashboardCard : DashboardCard() {

    override fun getPermissionsChecker(): PermissionsChecker = NoPermissionsChecker()

    override val cardDataClass: Class<out BaseMwsResponse> get() = GetSecuritySystemListResponse::class.java

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardAlarmsLayout {
        return CardAlarmsLayout(mainActivity, alarmApplication, this)
    }

    override val tag: String get() = CardAlarmsLayout::class.java.canonicalName

    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        // A null or other response type fails the is check and yields false. Otherwise isNotEmpty
        // on allAlarmItemsForPartitions decides, so partitions with zero alarm items show no data.
        return (response is GetSecuritySystemListResponse) && response.allAlarmItemsForPartitions.isNotEmpty()
    }

    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate? = AlarmsDashboardCardDelegate()

    override val cardTitleResource: Int get() = R.string.alarms_card_title

    override val containerId: Int get() = R.id.card_alarms

    override val containerParentId: Int get() = R.id.card_alarms_parent
}
