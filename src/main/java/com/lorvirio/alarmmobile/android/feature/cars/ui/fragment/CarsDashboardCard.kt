/*
 * Registers the cars feature as a reorderable dashboard card. It supplies the card's type value,
 * data class, icon, title and container ids. It also says when the card has data, and provides the
 * card layout, the delegate and the fragment to open. The dashboard receives a response of the
 * declared data class and decides, through cardHasData, whether the card has anything to show.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.cars.permission.CarsReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.CarsDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

class CarsDashboardCard : ReorderableCard() {

    override fun getCardTypeEnum(): Int {
        return 21
    }

    override fun getCardDataClass(): Class<out BaseMwsResponse> {
        return GetCarsListResponse::class.java
    }

    override fun getCardTileIcon(): Int {
        return R.drawable.icn_feature_car
    }

    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, baseResponse: T?): Boolean {
        // Returns true only for a GetCarsListResponse with at least one car. A null response or a
        // response of another type yields false.
        return (baseResponse as? GetCarsListResponse)?.let { it.cars.isNotEmpty() } ?: false
    }

    override fun getPermissionsChecker(): PermissionsChecker? {
        // A new checker is created on each call.
        return CarsReadPermissionChecker()
    }

    override fun provideFragment(mainActivity: MainActivity,
                                 alarmApplication: AlarmApplication,
                                 multiSystemAccessManager: IMultiSystemAccessManager,
                                 fragmentManager: FragmentManager): CardCarsLayout? {
        // A new layout is built on each call. Only the activity, the application and this card are
        // used; the access manager and fragment manager are ignored.
        return CardCarsLayout(mainActivity, alarmApplication, this)
    }

    override fun getTag(): String? {
        // The tag is the canonical name of the layout class returned by provideFragment.
        return CardCarsLayout::class.java.canonicalName
    }

    override fun getFragmentToLaunch(): AlarmFragment {
        return CarsFragment()
    }

    override fun createDelegate(alarmApplication: AlarmApplication,
                                dashboardFragment: DashboardFragment,
                                cardDialogShower: CardDialogShower,
                                dialogListener: DialogListener): DashboardCardDelegate? {
        // All parameters are ignored, and a fresh delegate is returned each time.
        return CarsDashboardCardDelegate()
    }

    override fun getCardTitleResource(): Int {
        return R.string.menu_cars
    }

    override fun getContainerId(): Int {
        return R.id.cards_layout_container
    }

    override fun getContainerParentId(): Int {
        return R.id.dashboard_layout_container
    }

}
