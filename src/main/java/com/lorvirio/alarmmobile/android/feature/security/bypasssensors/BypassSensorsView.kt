/*
 * Lists the screen operations the bypass presenter calls: showing the arming mode, the sensors
 * with their partitions, the loading, completion or unavailable states, and whether the save
 * button is visible.
 */
package com.lorvirio.alarmmobile.android.feature.security.bypasssensors

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem

import app.capability.MvpView
import app.dashboard.items.SensorDashboardItem

interface BypassSensorsView : MvpView<BypassSensorsPresenter> {
    fun showArmedStay()
    fun showSensorSelected(clickedSensor: SensorDashboardItem?)
    fun showRequestComplete()
    fun showSensors(sensorStatusItems: List<SensorDashboardItem>, armingStateItems: List<ArmingStateItem>)
    fun showArmedAway()
    fun showLoadingState()
    fun showSaveButton()
    fun showUnavailable()
    fun hideSaveButton()
    fun showDisarmed()
}
