/*
 * Defines the devices dashboard card: its response type, permissions checker, layout fragment,
 * tag, title and container ids. The card has data only when the response is a
 * GetDashboardCardSettingsResponse and DashboardFragmentUtils finds at least one eligible card
 * pair to tile. That check uses the manager passed to the constructor, which defaults to a new
 * MultiSystemAccessManager.
 */
package com.lorvirio.alarmmobile.android.feature.devicescard.ui.fragment

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.devicescard.permission.DevicesCardPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.fragment.DashboardCard
import com.lorvirio.alarmmobile.android.util.DashboardFragmentUtils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse

/**
 * Card visible on the dashboard that handles devices on the system.
 */
class DevicesDashboardCard(
        private val multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) : DashboardCard() {
    override val cardDataClass: Class<out BaseMwsResponse> get() = GetDashboardCardSettingsResponse::class.java

    /**
     * Each call creates a new checker instance.
     */
    override fun getPermissionsChecker(): DevicesCardPermissionsChecker = DevicesCardPermissionsChecker()

    /**
     * The multiSystemAccessManager and fragmentManager arguments are not used here. mainActivity
     * is passed for two constructor parameters, and a new CardDevicesCard backs each layout.
     */
    override fun provideFragment(
            mainActivity: MainActivity,
            application: AlarmApplication,
            multiSystemAccessManager: IMultiSystemAccessManager,
            fragmentManager: FragmentManager
    ): CardDevicesLayout = CardDevicesLayout(mainActivity, mainActivity, application, CardDevicesCard())

    /**
     * The tag comes from the layout class name, so it matches the fragment type that
     * provideFragment returns.
     */
    override val tag: String get() = CardDevicesLayout::class.java.simpleName

    /**
     * A null or differently typed response makes the safe cast yield null, and the elvis then
     * returns false. Otherwise any() reports whether at least one eligible pair exists.
     */
    override fun <T : BaseMwsResponse> cardHasData(application: AlarmApplication, baseResponse: T?): Boolean =
            (baseResponse as? GetDashboardCardSettingsResponse)?.let { dashboardCardSettingsResponse ->
                DashboardFragmentUtils.eligibleDashboardCardPairsToTile(
                        dashboardCardSettingsResponse,
                        application,
                        multiSystemAccessManager
                ).any()
            } ?: false

    @get:StringRes
    override val cardTitleResource: Int get() = R.string.card_devices

    override val containerId: Int get() = 2113929284

    override val containerParentId: Int get() = 2097152068
}
