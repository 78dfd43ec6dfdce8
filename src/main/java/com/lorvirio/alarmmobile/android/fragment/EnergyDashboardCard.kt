/*
 * Defines the energy dashboard card, which renders through CardEnergyLayout and opens
 * EnergyUsageFragment when launched. Its visibility rests only on the base class's force-hide
 * flag, because cardHasData ignores the cached GetDashboardResponse.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.energy.ui.fragment.EnergyUsageFragment
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.EnergyConsumptionPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class EnergyDashboardCard : ReorderableCard() {
    override val cardTitleResource: Int get() = R.string.energy_card_title

    override val cardTypeEnum: Int = 6

    override val cardDataClass: Class<out BaseMwsResponse> = GetDashboardResponse::class.java

    override val containerId: Int get() = R.id.card_energy

    /**
     * Always true, even when no GetDashboardResponse is cached, so the card shows unless
     * overrideShouldShowCard has hidden it.
     */
    override fun <T : BaseMwsResponse> cardHasData(
        alarmApplication: AlarmApplication,
        response: T?,
    ): Boolean = true

    override fun getPermissionsChecker(): PermissionsChecker = EnergyConsumptionPermissionsChecker()

    /**
     * The access manager and fragment manager are not used; a new CardEnergyLayout is built on
     * each call.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager,
    ) = CardEnergyLayout(mainActivity, alarmApplication, this)

    override val tag: String? get() = CardEnergyLayout::class.java.canonicalName

    /**
     * Each call returns a new fragment instance.
     */
    override fun getFragmentToLaunch(): AlarmFragment = EnergyUsageFragment()

    override val cardTileIcon: Int = R.drawable.icn_feature_energy
    /**
     * A literal id, unlike containerId, which comes from R.id.
     */
    override val containerParentId: Int get() = 2097152008
}
