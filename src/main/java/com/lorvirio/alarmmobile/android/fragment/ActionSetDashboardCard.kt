/*
 * Describes the action-set dashboard card: a reorderable card gated by
 * ExecuteActionsWritePermissionChecker, fed by GetActionSetsResponse and shown with the scenes
 * icon and the action_set_title string. The dashboard calls provideFragment to build a
 * CardActionSetsLayout that holds this card, and createDelegate to build an
 * ActionSetsDashboardCardDelegate. Both share one key: tag is the layout's canonical class name,
 * and that same tag is handed to the delegate.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.ActionSetsDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.ExecuteActionsWritePermissionChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import app.dialog.DialogListener

class ActionSetDashboardCard : ReorderableCard() {

    /**
     * Returns the constant 14; among the cards in these files, only this reorderable one overrides
     * the card type.
     */
    override val cardTypeEnum: Int get() {
        return 14
    }

    override fun getPermissionsChecker(): PermissionsChecker = ExecuteActionsWritePermissionChecker()

    override val cardDataClass: Class<out BaseMwsResponse> get() = GetActionSetsResponse::class.java

    override val cardTileIcon: Int get() = R.drawable.icn_feature_scenes

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardActionSetsLayout {
        return CardActionSetsLayout(mainActivity, alarmApplication, this)
    }

    override val tag: String get() {
        return CardActionSetsLayout::class.java.canonicalName
    }

    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        // The is check smart-casts the response, and a null or wrong-typed response fails it and
        // yields false. any() is true only when at least one action set is present, so an empty
        // list means no data.
        return (response is GetActionSetsResponse) && response.actionSets.any()
    }

    override fun getFragmentToLaunch(): AlarmFragment = ActionSetsFragment.newInstance()

    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate? = ActionSetsDashboardCardDelegate(alarmApplication, tag)

    override val cardTitleResource: Int get() = R.string.action_set_title

    override val containerId: Int get() = R.id.card_action_sets

    override val containerParentId: Int get() = R.id.card_action_sets_parent
}
