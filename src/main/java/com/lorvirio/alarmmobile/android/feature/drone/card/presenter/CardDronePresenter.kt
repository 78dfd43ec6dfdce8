/*
 * Declares what the drone dashboard card's view can ask of its presenter: report taps on a drone's
 * POI, mission and control buttons, report which POI or mission was chosen and what happened in
 * the control sheet (each keyed by deviceId), and say whether any drones exist.
 */
package com.lorvirio.alarmmobile.android.feature.drone.card.presenter

import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectmission.DroneMission
import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectpoi.DronePoi
import com.lorvirio.alarmmobile.android.feature.drone.card.view.CardDroneView
import app.drone.DroneCardClient
import app.mvp.BasePresenter

interface CardDronePresenter : BasePresenter<CardDroneView, DroneCardClient> {
    fun onPoiSelected(deviceId: Int, poi: DronePoi)
    fun onPoiClicked(deviceId: Int)
    fun hasDroneItems(): Boolean
    fun onMissionClicked(deviceId: Int)
    fun onControlActionTaken(deviceId: Int)
    /**
     * Has an empty default body, so any implementation that does not override it ignores control
     * taps.
     */
    fun onControlClicked(deviceId: Int) {}
    fun onMissionSelected(deviceId: Int, mission: DroneMission)
    fun onControlSheetDismissed(deviceId: Int)
}
