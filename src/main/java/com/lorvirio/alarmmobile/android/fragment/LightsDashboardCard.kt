/*
 * Defines the lights dashboard card, shown only when the cached GetLightsListResponse reports
 * dashboard light group data. It renders through CardLightsLayout, opens LightsFragment when
 * launched, and supplies a LightsDashboardCardDelegate that the base class caches.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.LightsDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.lights.permission.LightsInAppReadPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightsFragment
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLightsListResponse
import app.dialog.DialogListener

class LightsDashboardCard : ReorderableCard() {
    override val cardTitleResource: Int get() = R.string.menu_lights

    override val cardTypeEnum: Int = 3

    override val cardDataClass: Class<out BaseMwsResponse> = GetLightsListResponse::class.java

    override val containerId: Int get() = R.id.card_lights

    /**
     * A null cache entry or a response of another type falls to the else branch and hides the
     * card. Otherwise the answer comes entirely from doesDashboardLightGroupItemHaveData, so the
     * rule for which light groups count lives in that response method.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean =
        when (response) {
            is GetLightsListResponse -> response.doesDashboardLightGroupItemHaveData()
            else -> false
        }

    /**
     * Uses the in-app read permission checker from the lights feature package, not one from the
     * shared permission package.
     */
    override fun getPermissionsChecker(): PermissionsChecker = LightsInAppReadPermissionsChecker()

    /**
     * The access manager and fragment manager are not used; a new CardLightsLayout is built on
     * each call.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager,
    ) = CardLightsLayout(mainActivity, alarmApplication, this)

    override val tag: String? get() = CardLightsLayout::class.java.canonicalName

    override fun getFragmentToLaunch(): AlarmFragment = LightsFragment()

    /**
     * Ignores every argument and builds the delegate with no inputs. getDelegate keeps the first
     * instance until clearDelegate, so each card holds one delegate at a time.
     */
    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener,
    ): DashboardCardDelegate? = LightsDashboardCardDelegate()

    override val cardTileIcon: Int = R.drawable.icn_feature_lights

    /**
     * A literal id, unlike containerId, which comes from R.id.
     */
    override val containerParentId: Int get() = 2097152004
}
