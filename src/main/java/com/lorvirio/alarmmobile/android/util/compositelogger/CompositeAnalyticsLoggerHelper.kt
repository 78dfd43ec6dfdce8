package com.lorvirio.alarmmobile.android.util.compositelogger

import android.content.Context
import app.analytics5.PendoAnalytics
import arming.ArmingState

/**
 * Reports the device changes that uber polling saw complete (arming, locks, garage doors, gates,
 * thermostat modes and set points) to the app's analytics: one event a change, named as the
 * member says and as the app's other events are named ("Video Installation Finished"), its state
 * under a property named after it.
 */
class CompositeAnalyticsLoggerHelper {

    fun trackArmingStateChangeSuccessful(context: Context?, armingState: ArmingState) =
        track("Arming State Change Successful", "Arming State" to armingState.name)

    fun trackLockChangeSuccessful(context: Context?, lockStatus: Int) =
        track("Lock Change Successful", "Lock Status" to lockStatus)

    fun trackGarageChangeSuccessful(context: Context?, garageState: Int) =
        track("Garage Door Change Successful", "Garage State" to garageState)

    fun trackGateChangeSuccessful(context: Context?, gateState: Int) =
        track("Gate Change Successful", "Gate State" to gateState)

    fun trackThermostatModeChange(context: Context?, thermostatMode: Int) =
        track("Thermostat Mode Change Successful", "Thermostat Mode" to thermostatMode)

    fun trackThermostatSetPointChange(context: Context?) =
        PendoAnalytics.trackEvent("Thermostat Set Point Change Successful")

    private fun track(event: String, property: Pair<String, Any>) =
        PendoAnalytics.trackEventWithProperties(event, mapOf(property))
}
