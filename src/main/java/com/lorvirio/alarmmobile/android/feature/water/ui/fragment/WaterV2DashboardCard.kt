/*
 * Registers the water card with the dashboard by overriding the ReorderableCard hooks that the
 * dashboard code calls. It fixes the card's type number, response class, icon, title and container
 * ids, all as constant getters. It also builds the card's layout, delegate, permission checker and
 * the fragment opened from the card. cardHasData decides from the loaded response whether the card
 * has anything to show.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.WaterV2DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.water.permission.WaterReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

class WaterV2DashboardCard : ReorderableCard() {

    override val cardTypeEnum: Int get() {
        // A constant type number, returned on every read.
        return 32
    }

    override val cardDataClass: Class<out BaseMwsResponse> get() {
        // The response class loaded for this card; cardHasData below accepts only this type.
        return GetWaterListResponse::class.java
    }

    /**
     * Only a GetWaterListResponse can have data. It counts as having data when at least one of its
     * valve, sensor or sump pump lists is non-empty; a null list counts as empty. The order of
     * the checks does not change the result.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        // A null response also fails the is-check, so it returns false here.
        if (response !is GetWaterListResponse) {
            return false
        } else if (!response.sources.isNullOrEmpty()) {
            return true
        } else if (!response.zones.isNullOrEmpty()) {
            return true
        } else if (!response.sensors.isNullOrEmpty()) {
            return true
        }

        // Reached only when none of the three checks above returned true.
        return false
    }

    override val cardTileIcon: Int get() {
        return R.drawable.icn_feature_water
    }

    override fun getPermissionsChecker(): PermissionsChecker {
        // A new checker is built on each call, so no state is kept between permission checks.
        return WaterReadPermissionChecker()
    }

    override fun provideFragment(mainActivity: MainActivity, alarmApplication: AlarmApplication,
                                 multiSystemAccessManager: IMultiSystemAccessManager,
                                 fragmentManager: FragmentManager): CardWaterV2Layout {
        // The layout is handed this card so it can call back into the card's properties.
        return CardWaterV2Layout(mainActivity, alarmApplication, multiSystemAccessManager, this)
    }

    override val tag: String get() {
        // The tag names the layout class, not this card class, so it matches the view that
        // provideFragment builds.
        return CardWaterV2Layout::class.java.canonicalName
    }

    override fun getFragmentToLaunch(): AlarmFragment {
        // A new WaterV2Fragment is created each time the card is opened.
        return WaterV2Fragment()
    }

    override fun createDelegate(alarmApplication: AlarmApplication, dashboardFragment: DashboardFragment,
                                cardDialogShower: CardDialogShower,
                                dialogListener: DialogListener): DashboardCardDelegate {
        // A new delegate is created on each call.
        return WaterV2DashboardCardDelegate()
    }

    override val cardTitleResource: Int get() {
        return R.string.menu_water
    }

    override val containerId: Int get() {
        // A constant id, distinct from containerParentId below.
        return 2113929267
    }

    override val containerParentId: Int get() {
        // A constant parent id, returned on every read.
        return 2097152051
    }
}
