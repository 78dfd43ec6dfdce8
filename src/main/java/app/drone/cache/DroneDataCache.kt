package app.drone.cache

import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.DroneMissionDataModel
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.DronePoiDataModel

/**
 * Cache for drone data (POIs and Missions).
 * Singleton object that tracks pois and missions per drone.
 */
object DroneDataCache: DroneDataListener {

    /**
     * Keyed by drone id. Each update replaces that drone's list; nothing is merged.
     */
    private val poisByDrone = mutableMapOf<Int, List<DronePoiDataModel>>()
    private val missionsByDrone = mutableMapOf<Int, List<DroneMissionDataModel>>()

    override fun onPoisUpdated(droneId: Int, pois: List<DronePoiDataModel>) {
        poisByDrone[droneId] = pois
    }

    override fun onMissionsUpdated(droneId: Int, missions: List<DroneMissionDataModel>) {
        missionsByDrone[droneId] = missions
    }

    /**
     * Drops the data for every drone, not only one.
     */
    fun clearCache() {
        missionsByDrone.clear()
        poisByDrone.clear()
    }
}
