/*
 * Acts as a polling ModelDelegate that turns a successful poll of security, lock, garage, gate or
 * thermostat lists into analytics events. The response type selects which Bundle key to read, and
 * those keys are the ones UberPollingAnalyticsHelper writes. All other delegate callbacks are
 * empty. The logger helper and context are shared singleton state that callers set up beforehand.
 */
package com.lorvirio.alarmmobile.android.util

import android.content.Context
import android.os.Bundle
import garage.request.GetGarageDoorListRequest
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import gates.request.GetGatesListRequest
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import feature.locks.GetLocksListRequest
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import app.schedule.ThermostatsListRequest
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.android.util.compositelogger.CompositeAnalyticsLoggerHelper
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse

object UberPollingAnalyticsManager : ModelDelegate {
    /**
     * Must be assigned before a success callback reaches a tracking call, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var compositeAnalyticsLoggerHelper: CompositeAnalyticsLoggerHelper
    /**
     * May be null, and it is passed through to every tracking call as is.
     */
    var context: Context? = null

    /**
     * Matches the request code against the fully qualified class names of the five list requests
     * whose results this delegate tracks.
     */
    override fun isUpdateRelevant(requestCode: String?) =
        requestCode == SecuritySystemListRequest::class.qualifiedName ||
            requestCode == GetLocksListRequest::class.qualifiedName ||
            requestCode == ThermostatsListRequest::class.qualifiedName ||
            requestCode == GetGarageDoorListRequest::class.qualifiedName ||
            requestCode == GetGatesListRequest::class.qualifiedName

    override fun handlePollingStarted(bundle: Bundle?) {
    }

    override fun <T : BaseMwsResponse> handleUpdate(response: T?, bundle: Bundle?) {
    }

    override fun <T : BaseMwsResponse> uberPollingSucceeded(response: T?, bundle: Bundle?) {
        // A response of any other type, or a null one, logs nothing.
        when (response) {
            is GetSecuritySystemListResponse -> {
                val armingStatesCompleted = bundle?.getIntegerArrayList("COMPLETED_ARMING_STATES")
                // Entries equal to ArmingState.UNKNOWN's value are skipped, and the rest are
                // converted back with ArmingState.fromInt.
                armingStatesCompleted?.forEach { armingState -> if (armingState != ArmingState.UNKNOWN.value) compositeAnalyticsLoggerHelper.trackArmingStateChangeSuccessful(context, ArmingState.fromInt(armingState)) }
            }

            is GetLocksListResponse -> {
                val locksCompleted = bundle?.getIntegerArrayList("COMPLETED_LOCK_STATUSES")
                // Only statuses 2 and 3 are reported, and all other values are ignored. Garage
                // doors and gates below use the same filter.
                locksCompleted?.forEach { lockStatus -> if (lockStatus == 2 || lockStatus == 3) compositeAnalyticsLoggerHelper.trackLockChangeSuccessful(context, lockStatus) }
            }

            is GetJalnoLioListResponse -> {
                val garageCompleted = bundle?.getIntegerArrayList("COMPLETED_GARAGE_DOOR_STATUSES")
                garageCompleted?.forEach { garageState -> if (garageState == 2 || garageState == 3) compositeAnalyticsLoggerHelper.trackGarageChangeSuccessful(context, garageState) }
            }

            is GetGatesListResponse -> {
                val gatesCompleted = bundle?.getIntegerArrayList("COMPLETED_GATE_STATUSES")
                gatesCompleted?.forEach { gateState -> if (gateState == 2 || gateState == 3) compositeAnalyticsLoggerHelper.trackGateChangeSuccessful(context, gateState) }
            }

            is GetThermostatsListResponse -> {
                val thermostatModesCompleted = bundle?.getIntegerArrayList("COMPLETED_THERMOSTAT_MODES")
                thermostatModesCompleted?.forEach { thermostatMode -> compositeAnalyticsLoggerHelper.trackThermostatModeChange(context, thermostatMode) }

                // A null Bundle gives 0, and so does a missing key, because getInt defaults to 0.
                val numberOfThermostatSetPointsCompleted = bundle?.getInt("COMPLETED_THERMOSTAT_SETPOINTS_COUNT") ?: 0
                // Logs one setpoint event per counted thermostat: a count of 3 makes three calls.
                for (index in 0 until numberOfThermostatSetPointsCompleted) {
                    compositeAnalyticsLoggerHelper.trackThermostatSetPointChange(context)
                }
            }
        }
    }

    override fun <T : BaseMwsResponse> uberPollingTimedOut(response: T?, bundle: Bundle?) {
    }

    override fun doRequestFinished(bundle: Bundle?) {
    }

    override fun <T : BaseSessionRequest<*>> handleNoConnection(request: T?) {
    }

    override fun onRetryDialogConfirmed(requestCode: String?) {
    }

    override fun onRetryDialogCanceled(requestCode: String?) {
    }
}
