/*
 * Builds analytics Bundles from polled device lists, storing each device's reported status under a
 * fixed key. Locks, garage doors, gates and arming states record every item's status. Thermostats
 * compare old and new lists to record mode changes and count setpoint changes. The same Bundle is
 * mutated and returned, and UberPollingAnalyticsManager later reads these keys.
 */
package com.lorvirio.alarmmobile.android.util

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import app.gate.GateItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem

object UberPollingAnalyticsHelper {
    @JvmStatic
    fun getLockUpdatesBundle(newLocksList: List<LockItem>?, bundle: Bundle): Bundle {
        // A null list still stores an empty ArrayList, so the key is always present.
        val locksCompleted = ArrayList<Int>()
        newLocksList?.forEach { lockItem -> locksCompleted.add(lockItem.state) }
        bundle.putIntegerArrayList("COMPLETED_LOCK_STATUSES", locksCompleted)
        return bundle
    }

    @JvmStatic
    fun getGarageUpdatesBundle(newGarageList: List<GarageDoorItem>?, bundle: Bundle): Bundle {
        val garageCompleted = ArrayList<Int>()
        newGarageList?.forEach { garageDoorItem -> garageCompleted.add(garageDoorItem.garageDoorStatus) }
        bundle.putIntegerArrayList("COMPLETED_GARAGE_DOOR_STATUSES", garageCompleted)
        return bundle
    }

    @JvmStatic
    fun getGateUpdatesBundle(newGateList: List<GateItem>?, bundle: Bundle): Bundle {
        val gatesCompleted = ArrayList<Int>()
        newGateList?.forEach { gateItem -> gatesCompleted.add(gateItem.gateStatus) }
        bundle.putIntegerArrayList("COMPLETED_GATE_STATUSES", gatesCompleted)
        return bundle
    }

    @JvmStatic
    fun getArmingUpdatesBundle(
        newArmingStateList: List<ArmingStateItem>?,
        bundle: Bundle
    ): Bundle {
        val armingStatesCompleted = ArrayList<Int>()
        // Stores the status's integer value, which the reader turns back into an ArmingState.
        newArmingStateList?.forEach { armingStateItem -> armingStatesCompleted.add(armingStateItem.status.value) }
        bundle.putIntegerArrayList("COMPLETED_ARMING_STATES", armingStatesCompleted)
        return bundle
    }

    @JvmStatic
    fun getThermostatUpdatesBundle(
        oldThermostatList: List<ThermostatItem>?,
        newThermostatList: List<ThermostatItem>?,
        bundle: Bundle
    ): Bundle {
        val thermostatModesCompleted = ArrayList<Int>()
        var thermostatSetPointsCompleted = 0

        // The nested scan pairs thermostats by id, so a thermostat present in only one list adds
        // nothing. With duplicate ids, a single change is recorded once per matching pair.
        oldThermostatList?.forEach { oldThermostat ->
            newThermostatList?.forEach { newThermostat ->
                if (oldThermostat.id == newThermostat.id) {
                    if (oldThermostat.temperatureMode != newThermostat.temperatureMode) {
                        // Records the mode reached after the change.
                        thermostatModesCompleted.add(newThermostat.temperatureMode)
                    }

                    // A thermostat whose cool and heat setpoints both changed still adds only 1 to
                    // the count.
                    if (oldThermostat.coolSetpoint != newThermostat.coolSetpoint
                        || oldThermostat.heatSetpoint != newThermostat.heatSetpoint
                    ) {
                        thermostatSetPointsCompleted++
                    }
                }
            }
        }

        // The changed modes go under one key and the setpoint tally under another, so the reader
        // can emit one event per entry.
        bundle.putIntegerArrayList("COMPLETED_THERMOSTAT_MODES", thermostatModesCompleted)
        bundle.putInt("COMPLETED_THERMOSTAT_SETPOINTS_COUNT", thermostatSetPointsCompleted)

        return bundle
    }
}
