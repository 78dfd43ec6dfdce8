package com.lorvirio.alarmmobile.android.util.compositelogger

import android.content.Context
import arming.ArmingState

/**
 * Reports the device changes that uber polling saw complete (arming, locks, garage doors, gates,
 * thermostat modes and set points) to the app's analytics. No file gives the events' names or
 * parameters, so each call throws UnsupportedOperationException.
 */
class CompositeAnalyticsLoggerHelper {

    fun trackArmingStateChangeSuccessful(context: Context?, armingState: ArmingState): Unit = notGiven("arming state change")

    fun trackLockChangeSuccessful(context: Context?, lockStatus: Int): Unit = notGiven("lock change")

    fun trackGarageChangeSuccessful(context: Context?, garageState: Int): Unit = notGiven("garage door change")

    fun trackGateChangeSuccessful(context: Context?, gateState: Int): Unit = notGiven("gate change")

    fun trackThermostatModeChange(context: Context?, thermostatMode: Int): Unit = notGiven("thermostat mode change")

    fun trackThermostatSetPointChange(context: Context?): Unit = notGiven("thermostat set point change")

    private fun notGiven(event: String): Nothing =
        throw UnsupportedOperationException("the analytics event of a completed $event is given by no file")
}
