/*
 * Declares what the drone card presenter can ask of its view: show the drone pages, or open the
 * POI, mission or control sheet with the given data.
 */
package com.lorvirio.alarmmobile.android.feature.drone.card.view

import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectmission.DroneMission
import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectpoi.DronePoi
import com.lorvirio.alarmmobile.android.feature.drone.card.presenter.CardDronePresenter
import app.drone.status.DroneUiModel
import app.capability.MvpView

interface CardDroneView : MvpView<CardDronePresenter> {
    fun showDrones(droneItems: List<DroneUiModel>)
    fun showPoiSelection(deviceId: Int, pois: List<DronePoi>)
    fun showMissionSelection(deviceId: Int, missions: List<DroneMission>)
    /**
     * selectedDroneIdx is a position in drones, which picks the drone the control sheet starts on.
     */
    fun showControlSheet(drones: List<DroneUiModel>, selectedDroneIdx: Int)
}
