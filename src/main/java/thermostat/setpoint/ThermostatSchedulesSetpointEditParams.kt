/*
 * Groups the inputs for editing schedule setpoints, where the store and request client default to
 * new SystemGroupStoreDelegate and SessionManager2 instances when not given.
 */
package thermostat.setpoint

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.feature.thermostat.businessobject.SmartSchedulesPresetCollection
import com.lorvirio.alarmmobile.feature.thermostat.presenter.TempSensorRecyclerViewPresentable

/**
 * Only presetCollection and setpointPageType can be reassigned after construction.
 */
data class ThermostatSchedulesSetpointEditParams(
    val application: AlarmAppContract,
    val thermostatId: Int,
    var presetCollection: SmartSchedulesPresetCollection,
    var setpointPageType: Int,
    val tempSensors: ArrayList<TempSensorRecyclerViewPresentable>,
    val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    val requestProcessor: RequestClient = SessionManager2()
)
