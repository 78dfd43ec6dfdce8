package events.history

import app.dialog.DialogListener
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem

/**
 * What the scene thermostat sensor dialog opens with: where its result goes, the action's mode
 * and setpoint type, the thermostat, and the remote sensor ids for heat, cool and in use.
 */
data class ThermostatRtsArgs(
    val listener: DialogListener,
    val requestCode: Int,
    val mode: Int,
    val setpointType: Int,
    val thermostat: ThermostatItem,
    val heatIds: ArrayList<Int>,
    val coolIds: ArrayList<Int>,
    val usedIds: ArrayList<Int>
)
