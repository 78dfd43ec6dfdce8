/*
 * Describes a reorderable dashboard card for noise monitors to its base class. It ties the card to
 * the noise sensors list response as its data, a noise sensor read-permission checker, a freshly
 * built layout and the noise monitor list as the screen to launch. It reports data only when that
 * response holds at least one monitor.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.card

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.talsaro.permission.NoiseSensorReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.list.TalsaRoListFragment
import com.lorvirio.alarmmobile.android.feature.talsaro.webservices.response.GetNoiseSensorsListResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class NoiseMonitorsDashboardCard : ReorderableCard() {

    override val cardTypeEnum = 42
    override val cardDataClass = GetNoiseSensorsListResponse::class.java
    override val cardTileIcon = R.drawable.icn_noise_sensor_idle

    /**
     * The tag is the layout class's canonical name, not this card's, so it names the same type
     * that provideFragment returns.
     */
    override val tag: String
        get() = CardNoiseMonitorsLayout::class.java.canonicalName

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardNoiseMonitorsLayout {
        // Builds a new layout on every call, with the newer card definition that it takes.
        return CardNoiseMonitorsLayout(mainActivity, mainActivity, alarmApplication, CardNoiseMonitorsFeature(null))
    }

    override fun getPermissionsChecker(): PermissionsChecker = NoiseSensorReadPermissionChecker()

    override val containerId: Int
        get() = 2113929287

    override val containerParentId: Int
        get() = 2097152071

    override val cardTitleResource: Int
        get() = R.string.menu_noise_monitors

    override fun getFragmentToLaunch(): AlarmFragment {
        return TalsaRoListFragment.newInstance()
    }

    override fun <T : BaseMwsResponse> cardHasData(
        alarmApplication: AlarmApplication,
        response: T?
    ): Boolean {
        // A null response or any other response type gives false, and a
        // GetNoiseSensorsListResponse whose noiseMonitors is null or empty also gives false.
        return if (response is GetNoiseSensorsListResponse) {
            !response.noiseMonitors.isNullOrEmpty()
        } else {
            false
        }
    }
}
