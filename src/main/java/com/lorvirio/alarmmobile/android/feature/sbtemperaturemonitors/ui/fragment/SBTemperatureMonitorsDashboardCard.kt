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
    override fun getCardTypeEnum() = 41
    override fun getCardDataClass() = SBTemperatureMonitorsResponse::class.java
    override fun getCardTileIcon() = R.drawable.icn_remote_temperature

    /**
     * The access manager and fragment manager are not passed on. The layout gets only the
     * activity, application and this card.
     */
    override fun provideFragment(
            mainActivity: MainActivity,
            alarmApplication: AlarmApplication,
            multiSystemAccessManager: IMultiSystemAccessManager,
            fragmentManager: FragmentManager
    ): CardSBTemperatureMonitorsLayout = CardSBTemperatureMonitorsLayout(
            mainActivity,
            alarmApplication,
            this
    )

    override fun getPermissionsChecker(): PermissionsChecker = SBTMReadPermissionChecker()

    /**
     * The tag is the layout's canonical class name, matching the type provideFragment builds.
     */
    override fun getTag() = CardSBTemperatureMonitorsLayout::class.java.canonicalName

    /**
     * Counts as having data only for an SBTemperatureMonitorsResponse whose item list is non-null
     * and non-empty. Any other type, a null response or an empty list gives false.
     */
    override fun <T : BaseMwsResponse?> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        return (response is SBTemperatureMonitorsResponse) &&
                response.sbTemperatureMonitorItems?.isNotEmpty() == true
    }

    override fun getCardTitleResource() = R.string.sbtm_title
    override fun getContainerId(): Int = R.id.cardDefaultLayout
    override fun getContainerParentId() = R.id.homeCardParent
}
