/*
 * Defines the thermostats dashboard card through its overrides: the response type that feeds it,
 * the layout that shows it, the screen it opens, and its title and icon. The overrides also give
 * its container ids, its permission checker and its delegate. cardHasData decides from a
 * thermostat list response whether the card has anything to show.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment

import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.ThermostatsDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.ThermostatsPermissionsChecker
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

class ThermostatsDashboardCard : ReorderableCard() {

    override val cardTypeEnum = 4

    /**
     * This must stay the type that cardHasData checks for, because any other response makes the
     * card report no data.
     */
    override val cardDataClass: Class<out BaseMwsResponse> = GetThermostatsListResponse::class.java

    override fun provideFragment(
        mainActivity: MainActivity, alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager
    ): CardThermostatsLayout {
        // Each call builds a new layout from the activity, the application and this card.
        return CardThermostatsLayout(mainActivity, alarmApplication, this)
    }

    /**
     * The tag is the canonical name of the layout class that provideFragment returns.
     */
    override val tag: String? get() = CardThermostatsLayout::class.java.canonicalName

    override fun getFragmentToLaunch(): AlarmFragment {
        return ThermostatsFragment()
    }

    override val cardTitleResource: Int get() {
        return R.string.menu_thermostats
    }

    override val cardTileIcon = R.drawable.icn_feature_thermostat

    override fun <T : BaseMwsResponse> cardHasData(
        alarmApplication: AlarmApplication,
        response: T?
    ): Boolean {
        // Returns true only when the thermostat list is non-empty and
        // showRemoteTempSensorMobileAppCard is false. A null response or any other subtype fails
        // the is check and gives false. Example: two thermostats with that flag set still give
        // false.
        if (response is GetThermostatsListResponse) {
            return !response.thermostatsList.isEmpty() && !response.showRemoteTempSensorMobileAppCard
        }

        return false
    }

    /**
     * A new checker is created on every call.
     */
    override fun getPermissionsChecker(): PermissionsChecker {
        return ThermostatsPermissionsChecker()
    }

    override val containerParentId: Int get() {
        return R.id.dashboard_reorderable_cards
    }

    override val containerId: Int get() {
        return R.id.dashboard_reorderable_cards_thermostats
    }

    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate? {
        return ThermostatsDashboardCardDelegate()
    }
}
