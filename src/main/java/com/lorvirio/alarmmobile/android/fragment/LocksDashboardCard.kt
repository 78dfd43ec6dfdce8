/*
 * Describes the locks card on the dashboard. It ties the card to GetLocksListResponse data, to
 * LocksDashboardCardDelegate for the delegate path, to CardLocksLayout for the layout path, and to
 * LocksFragmentV2 as the screen the card launches. The card reports data only when the locks list
 * holds at least one lock, and it supplies LocksInAppReadPermissionsChecker as its permission
 * check. The tag is CardLocksLayout's canonical class name, and the same value is handed to the
 * delegate, so both paths share one identifier.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.LocksDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.locks.permission.LocksInAppReadPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LocksFragmentV2
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import app.dialog.DialogListener

internal class LocksDashboardCard : ReorderableCard() {

    override val cardTypeEnum = 7

    override val cardDataClass: Class<out BaseMwsResponse> = GetLocksListResponse::class.java

    override val cardTileIcon: Int = R.drawable.icn_feature_locks

    /**
     * This is computed on each read rather than stored, and it always equals the tag that
     * createDelegate passes to the delegate.
     */
    override val tag: String get() {
        return CardLocksLayout::class.java.canonicalName
    }

    /**
     * alarmApplication and dashboardFragment are ignored. The delegate receives only the dialog
     * shower, the dialog listener and this card's tag.
     */
    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate {
        return LocksDashboardCardDelegate(cardDialogShower, dialogListener, tag)
    }

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardLocksLayout {
        // The access manager and fragment manager are not passed on. The layout gets the activity,
        // the application and this card.
        return CardLocksLayout(mainActivity, alarmApplication, this)
    }

    /**
     * The is check makes a null response or one of another type return false. For example, a
     * GetLocksListResponse with an empty locks list gives false, and one with two locks gives
     * true.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        var hasData = false
        if (response is GetLocksListResponse) {
            hasData = response.locks.isNotEmpty()
        }
        return hasData
    }

    override val cardTitleResource: Int = R.string.menu_locks

    override fun getPermissionsChecker(): PermissionsChecker {
        return LocksInAppReadPermissionsChecker()
    }

    override fun getFragmentToLaunch(): AlarmFragment {
            return LocksFragmentV2()
        }

    override val containerId = R.id.locksCardView

    override val containerParentId = 2097152001
}
