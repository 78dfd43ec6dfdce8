/*
 * Supplies the dashboard with an intercom card: it builds the card's layout, passes itself to that
 * layout as the presenter factory, and creates the card's delegate, presenter and permission
 * checker, along with the fragment the card launches. The card counts as having data only when the
 * dashboard response is a GetDashboardResponse, matching cardDataClass. The tag and the presenter
 * key both come from CardIntercomLayout's class, one from its canonical name and one from its
 * simple name, so they stay tied to the layout type rather than to this class.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.IntercomDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.intercom.permissions.IntercomReadPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.CardIntercomPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.CardIntercomPresenterImpl
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import app.dialog.DialogListener

class IntercomDashboardCard : ReorderableCard(), MvpPresenterFactory<CardIntercomPresenter> {

    /**
     * Builds the card's view and passes this card as the last argument, so the layout can reach
     * createPresenter through it; the fragment manager parameter is not used.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ) = CardIntercomLayout(mainActivity, alarmApplication, multiSystemAccessManager, this)

    // Fixed view id of this card's container
    override val containerId get() = 2113929231

    // Fixed view id of the parent of this card's container
    override val containerParentId get() = 2097152015

    /**
     * A null response or any other response type gives false, and the application argument is not
     * consulted.
     */
    override fun <T : BaseMwsResponse> cardHasData(
        alarmApplication: AlarmApplication,
        baseResponse: T?
    ): Boolean =
        baseResponse is GetDashboardResponse

    override fun getPermissionsChecker(): IntercomReadPermissionsChecker = IntercomReadPermissionsChecker()

    override val tag: String get() = CardIntercomLayout::class.java.canonicalName

    /**
     * Each call returns a new BMXIntercomFragment as the fragment this card launches.
     */
    override fun getFragmentToLaunch(): AlarmFragment = BMXIntercomFragment()

    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate<*, *, CardIntercomPresenter, *, *, *>? {
        // Only the application, this card and its tag reach the delegate; the dashboard fragment,
        // dialog shower and dialog listener are ignored.
        return IntercomDashboardCardDelegate(alarmApplication, this, tag)
    }

    override fun createPresenter(alarmApplication: AlarmApplication): CardIntercomPresenter {
        // Each call builds a new presenter bound to the application.
        return CardIntercomPresenterImpl(alarmApplication)
    }

    override fun getPresenterKey() = CardIntercomLayout::class.java.simpleName

    override val cardDataClass = GetDashboardResponse::class.java
    override val cardTypeEnum = 34
    override val cardTileIcon = R.drawable.icn_intercom
    override val cardTitleResource = R.string.intercom_title
}
