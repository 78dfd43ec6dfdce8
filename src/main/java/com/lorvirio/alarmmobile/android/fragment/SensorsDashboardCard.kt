/*
 * Describes the sensors card, whose title depends on the last response it examined. cardHasData
 * reads GetSensorStatusItemListResponse and reports data when any sensor is not a security sensor.
 * It also records in hasOnlyFlexSensors whether every one of those non-security sensors is a flex
 * sensor. cardTitleResource reads that field, so it returns the flex title only after a
 * cardHasData call has seen such a list; before any call it gives the security sensors title.
 */
package com.lorvirio.alarmmobile.android.fragment

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.SensorsDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.sensor.SensorsCardInAppPermissionChecker
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

internal class SensorsDashboardCard : ReorderableCard() {

    override val cardTypeEnum = 17

    override val cardDataClass: Class<out BaseMwsResponse> = GetSensorStatusItemListResponse::class.java

    override val cardTileIcon: Int = R.drawable.icn_sensor_open

    /**
     * Computed on each read from CardSensorsLayout's canonical name, matching the layout that
     * provideFragment builds.
     */
    override val tag: String get() {
        return CardSensorsLayout::class.java.canonicalName
    }

    /**
     * All parameters are ignored. Unlike the locks card, this delegate is built without a tag,
     * dialog shower or dialog listener.
     */
    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate {
        return SensorsDashboardCardDelegate()
    }

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardSensorsLayout {
        return CardSensorsLayout(mainActivity, alarmApplication, this)
    }

    /**
     * True when there are non-security sensors and all of them are flex sensors.
     */
    private var hasOnlyFlexSensors = false

    /**
     * Sensors [security, non-security flex] give true, and the flag becomes true. Adding a
     * non-security sensor that is not flex keeps true but sets the flag to false. Only security
     * sensors, or an empty list, give false for both. A null or other-typed response returns false
     * and leaves the flag unchanged from the previous call.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        var hasData = false
        if (response is GetSensorStatusItemListResponse) {
            hasData = response.sensors.any { !it.isSecuritySensor }
            // hasData && short-circuits, so with no non-security sensors the filter is skipped and
            // the flag becomes false, not the true that all() returns on an empty list.
            hasOnlyFlexSensors = hasData && response.sensors.filter { !it.isSecuritySensor }.all { sensor ->
                sensor.isFlexSensor
            }
        }
        return hasData
    }

    /**
     * This is a getter rather than a stored value, so each read reflects hasOnlyFlexSensors as set
     * by the latest cardHasData call.
     */
    override val cardTitleResource: Int
        get() : Int {

            return if (hasOnlyFlexSensors) R.string.flex_sensors_card_title else R.string.security_sensors
        }

    override fun getPermissionsChecker(): PermissionsChecker {
        return SensorsCardInAppPermissionChecker()
    }

    override val containerId = R.id.sensorsCardView

    override val containerParentId = 2097152021
}
