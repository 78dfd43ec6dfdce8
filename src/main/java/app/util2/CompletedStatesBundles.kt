/*
 * Packs completed device updates into a Bundle as integer lists under fixed string keys, one
 * method per device kind. Each method treats a null list as empty, writes into the Bundle it is
 * given and returns that same Bundle, so calls chain on one Bundle. Only the thermostat method
 * compares against previous states.
 */
package app.util2

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import app.gate.GateItem

object CompletedStatesBundles {

    @JvmStatic
    fun putLockStatuses(completed: List<LockItem>?, bundle: Bundle): Bundle {
        // Keeps input order; a null or empty list still writes an empty list under the key.
        val lockStates: ArrayList<Int> =
            ArrayList<Int>(completed.orEmpty().map { it.state })
        return bundle.apply { putIntegerArrayList("COMPLETED_LOCK_STATUSES", lockStates) }
    }

    @JvmStatic
    fun putGarageDoorStatuses(completed: List<GarageDoorItem>?, bundle: Bundle): Bundle {
        val garageDoorStatuses: ArrayList<Int> =
            ArrayList<Int>(completed.orEmpty().map { it.garageDoorStatus })
        return bundle.apply { putIntegerArrayList("COMPLETED_GARAGE_DOOR_STATUSES", garageDoorStatuses) }
    }

    @JvmStatic
    fun putArmingStates(completed: List<ArmingStateItem>?, bundle: Bundle): Bundle {
        // Stores the numeric value of each item's status, in list order.
        val armingStates = ArrayList<Int>().apply {
            completed.orEmpty().forEach {
                this.add(it.status.value)
            }
        }
        return bundle.apply { putIntegerArrayList("COMPLETED_ARMING_STATES", armingStates) }
    }

    @JvmStatic
    fun putThermostatState(
        completed: List<ThermostatItem>?,
        old: List<ThermostatItem>?,
        bundle: Bundle,
    ): Bundle {
        var thermostatSetpoints: Int = 0
        val thermostatModes: ArrayList<Int> = ArrayList()

        // Previous states are looked up by id; if ids repeat in old, the last entry wins, and
        // completed thermostats with no old entry are skipped entirely.
        val oldThermostatStatesById = old.orEmpty().associateBy { it.id }
        completed.orEmpty().forEach { thermostat ->
            oldThermostatStatesById[thermostat.id]?.let { oldState ->
                if (thermostat.statusCode != oldState.statusCode) {
                    // A changed mode adds the new status code; for example, old 1 and new 3 adds
                    // 3.
                    thermostatModes.add(thermostat.statusCode)
                }

                // Counts thermostats, not fields: a change to temperature, setpoint or both adds
                // one.
                if (thermostat.temperature != oldState.temperature || thermostat.setpoint != oldState.setpoint) {
                    thermostatSetpoints++
                }
            }
        }

        return bundle.apply {
            putIntegerArrayList("COMPLETED_THERMOSTAT_MODES", thermostatModes)
            putInt("COMPLETED_THERMOSTAT_SETPOINTS_COUNT", thermostatSetpoints)
        }
    }

    @JvmStatic
    fun putElevatorStatuses(completed: List<ElevatorItem>?, bundle: Bundle): Bundle {
        // Collects each elevator's deviceId rather than a status, under the
        // UPDATED_ELEVATOR_STATUSES key.
        val elevatorStates = ArrayList<Int>().apply {
            completed.orEmpty().forEach {
                this.add(it.deviceId)
            }
        }
        return bundle.apply { putIntegerArrayList("UPDATED_ELEVATOR_STATUSES", elevatorStates) }
    }

    @JvmStatic
    fun putGateStatuses(completed: List<GateItem>?, bundle: Bundle): Bundle {
        val gateStates = ArrayList<Int>().apply {
            completed.orEmpty().forEach {
                this.add(it.gateStatus)
            }
        }

        return bundle.apply { putIntegerArrayList("COMPLETED_GATE_STATUSES", gateStates) }
    }
}
