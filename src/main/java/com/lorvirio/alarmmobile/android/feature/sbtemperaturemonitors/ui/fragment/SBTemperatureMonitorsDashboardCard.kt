/*
 * Defines the dashboard card for temperature monitors: its fixed type number, response class,
 * icon, title and the containers it is placed in, plus how its fragment and permission checker are
 * made. The card counts as having data only when the response is a monitors response with a
 * non-empty item list.
 */
package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.permissions.SBTMReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.webservices.response.SBTemperatureMonitorsResponse
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class SBTemperatureMonitorsDashboardCard : ReorderableCard() {
    override val cardTypeEnum get() = 41
    override val cardDataClass get() = SBTemperatureMonitorsResponse::class.java
    override val cardTileIcon get() = R.drawable.icn_remote_temperature

    /**
     * The access manager and fragment manager are not passed on. The layout gets the activity
     * (also its host), the application and the newer card definition.
     */
    override fun provideFragment(
            mainActivity: MainActivity,
            alarmApplication: AlarmApplication,
            multiSystemAccessManager: IMultiSystemAccessManager,
            fragmentManager: FragmentManager
    ): CardSBTemperatureMonitorsLayout = CardSBTemperatureMonitorsLayout(
            mainActivity,
            mainActivity,
            alarmApplication,
            CardSBTemperatureMonitorsDashboardCard()
    )

    /**
     * A new read-permission checker is created on each call.
     */
    override fun getPermissionsChecker(): PermissionsChecker = SBTMReadPermissionChecker()

    /**
     * The tag is the canonical name of the layout class, so it names the same class that
     * provideFragment returns.
     */
    override val tag get() = CardSBTemperatureMonitorsLayout::class.java.canonicalName

    /**
     * Null, any other response type, a null item list and an empty list all give false. The safe
     * call followed by == true turns a null result into false.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        return (response is SBTemperatureMonitorsResponse) &&
                response.sbTemperatureMonitorItems?.isNotEmpty() == true
    }

    override val cardTitleResource get() = R.string.sbtm_title
    override val containerId: Int get() = R.id.cardDefaultLayout
    override val containerParentId get() = R.id.homeCardParent
}
