/*
 * Defines the irrigation dashboard card. It renders through CardIrrigationLayout, opens
 * IrrigationFragment when launched, and supplies an IrrigationDashboardCardDelegate. Because
 * cardHasData ignores the cached GetIrrigationDetailsResponse, only the base force-hide flag
 * controls whether the card shows.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.IrrigationDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.IrrigationPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetIrrigationDetailsResponse
import app.dialog.DialogListener

class IrrigationDashboardCard : ReorderableCard() {

    override val cardTitleResource: Int get() = R.string.menu_irrigation

    override val cardTypeEnum: Int = 19

    override val cardDataClass: Class<out BaseMwsResponse> = GetIrrigationDetailsResponse::class.java

    override val containerId: Int get() = R.id.card_irrigation

    /**
     * Returns true even for a null response, so the cached GetIrrigationDetailsResponse is looked
     * up but never inspected.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean = true

    override fun getPermissionsChecker(): PermissionsChecker = IrrigationPermissionsChecker()

    /**
     * The access manager and fragment manager are not used; a new CardIrrigationLayout is built on
     * each call.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager,
    ) = CardIrrigationLayout(mainActivity, alarmApplication, this)

    override val tag: String? get() = CardIrrigationLayout::class.java.canonicalName

    override fun getFragmentToLaunch(): AlarmFragment = IrrigationFragment()

    override val cardTileIcon: Int = R.drawable.icn_feature_irrigation

    /**
     * The delegate receives the application and this card's tag, which is the canonical name of
     * CardIrrigationLayout; the fragment, dialog shower and dialog listener are not passed on.
     * getDelegate caches the first non-null result, so this runs once per card until clearDelegate
     * is called.
     */
    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener,
    ): DashboardCardDelegate? = IrrigationDashboardCardDelegate(
        alarmApplication,
        tag,
    )

    /**
     * A literal id, unlike containerId, which comes from R.id.
     */
    override val containerParentId: Int get() = 2097152026
}
