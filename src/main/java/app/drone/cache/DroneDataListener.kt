/*
 * Receives the point-of-interest and mission lists for a drone, each keyed by the drone's integer
 * id.
 */
package app.drone.cache

import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.DroneMissionDataModel
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.DronePoiDataModel

interface DroneDataListener {
    fun onPoisUpdated(droneId: Int, pois: List<DronePoiDataModel>)
    fun onMissionsUpdated(droneId: Int, missions: List<DroneMissionDataModel>)
}
