/*
 * Declares the dashboard card for event messages. It sets the card's type code, the response class
 * it reads and the permission checker to use. It also says how to build the card's layout and its
 * list delegate. The dashboard calls cardHasData to decide whether the card has content: only a
 * GetDashboardResponse whose wrapped EventMessageIdResponse gives an id other than -1 counts as
 * having data.
 */
package com.lorvirio.alarmmobile.android.feature.eventmessage.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.EventMessageDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.eventmessage.permissions.EventMessagePermissionsChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.EventMessageIdResponse
import app.dialog.DialogListener

class EventMessageDashboardCard : ReorderableCard() {

    override val cardTypeEnum get() = 30
    override val cardDataClass: Class<out BaseMwsResponse> get() = GetDashboardResponse::class.java
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        // A null or differently typed response fails the type check and returns false before any
        // wrapper is built. A dashboard response whose event message id is exactly -1 also returns
        // false.
        return response is GetDashboardResponse && EventMessageIdResponse(response).eventMessageId != -1
    }
    override val cardTileIcon: Int get() = -1
    /**
     * A new checker instance is made on every call.
     */
    override fun getPermissionsChecker(): PermissionsChecker {
        return EventMessagePermissionsChecker()
    }

    override val cardTitleResource get() = 0

    /**
     * Builds a new layout on each call, around a freshly created EventMessageCard each time.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardEventMessageLayout {
        // The layout receives the newer card definition. The access manager and fragment
        // manager are not passed on.
        return CardEventMessageLayout(mainActivity, mainActivity, alarmApplication, EventMessageCard())
    }

    /**
     * The tag is the layout class's canonical name, and createDelegate passes this same value to
     * the delegate, so the fragment tag and the delegate's tag stay matched.
     */
    override val tag: String get() = CardEventMessageLayout::class.java.canonicalName
    override val containerId get() = 2113929265
    override val containerParentId get() = 2097152049

    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate {
        return EventMessageDashboardCardDelegate(
            alarmApplication,
            dashboardFragment,
            tag
        )
    }

}
