/*
 * Defines the dashboard card for system reminders. It reports which response type feeds it and
 * decides from that response whether the card has anything to show. It also builds the layout,
 * delegate and presenter that display the card. The tag and the presenter key both come from
 * CardValvoNixLayout's class, so the card is identified by its layout class. Placement uses fixed
 * container and parent view IDs.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.ui.fragment

import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.ValvoNixDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenter
import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenterImpl
import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.TransitionSystemReminderStateResponse
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

class ValvoNixDashboardCard : ReorderableCard(), MvpPresenterFactory<CardValvoNixPresenter>
{
    /**
     * This fixed card type code is returned on every read.
     */
    override val cardTypeEnum: Int get() {
        return 28
    }

    override val cardDataClass: Class<out BaseMwsResponse> get() {
        return TransitionSystemReminderStateResponse::class.java
    }

    override val cardTileIcon: Int get() {
        return -1
    }

    /**
     * A null response or any other response type counts as no data. A reminder response counts
     * only if it holds at least one reminder item.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean
    {
        val transitionSystemReminderStateResponse = response as? TransitionSystemReminderStateResponse
            ?: return false

        return transitionSystemReminderStateResponse.systemReminderItems.isNotEmpty()
    }

    /**
     * A new NoPermissionsChecker is returned on each call.
     */
    override fun getPermissionsChecker(): PermissionsChecker
    {
        return NoPermissionsChecker()
    }

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        iMultiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardValvoNixLayout
    {
        // The layout takes the newer card definition, built here for it.
        return CardValvoNixLayout(mainActivity, mainActivity, alarmApplication, CardValvoNixCard())
    }

    /**
     * This is the canonical name of the layout class, and createDelegate passes this same tag to
     * the delegate.
     */
    override val tag: String get() {
        return CardValvoNixLayout::class.java.canonicalName
    }

    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate?
    {
        // The card passes itself and its tag, and the fragment, dialog shower and dialog listener
        // arguments go unused.
        return ValvoNixDashboardCardDelegate(alarmApplication, this, tag)
    }

    override val cardTitleResource: Int get() {
        return 0
    }

    /**
     * These two IDs pick the layout view that hosts this card and its parent.
     */
    override val containerId: Int get() {
        return R.id.system_reminders_card_layout
    }

    override val containerParentId: Int get() {
        return R.id.system_reminders_card_parent
    }

    /**
     * Each call builds a new presenter with its own store delegate and request processor.
     */
    override fun createPresenter(alarmApplication: AlarmApplication): CardValvoNixPresenter {
        return CardValvoNixPresenterImpl(alarmApplication, SystemGroupStoreDelegate(), RequestProcessor())
    }

    /**
     * This uses the simple name of the layout class, unlike the canonical name used for the tag.
     */
    override fun getPresenterKey(): String {
        return CardValvoNixLayout::class.java.simpleName
    }
}
