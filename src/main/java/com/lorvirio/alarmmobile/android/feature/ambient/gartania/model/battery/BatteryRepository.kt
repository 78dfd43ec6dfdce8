/*
 * Keeps one mutable BatteryEvent holding the battery level, an ambient-specific state code and the
 * time of the last update. getRefreshedBatteryState fills it from the sticky battery broadcast on
 * demand. While monitoring is enabled, this receiver also updates it on each broadcast and pushes
 * it to AmbientManager with RefreshReason.Battery. The same instance is returned and sent every
 * time, so holders of it see later mutations.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.battery

import battery.BatteryEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import app.settings.RefreshReason
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.AmbientGartaNiaUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.GartaNiaInjectorUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager

class BatteryRepository(
    private val context: Context,
    private val ambientManager: AmbientManager,
    private val injectorUtils: GartaNiaInjectorUtils = GartaNiaInjectorUtils()
) : BroadcastReceiver() {

    private val utils: AmbientGartaNiaUtils = injectorUtils.provideGartaNiaUtils()

    /**
     * Guards the register and unregister calls so that repeated enable or disable calls have no
     * effect; unregistering a receiver that was never registered would throw.
     */
    private var monitorEnabled = false

    // Level -1 and state 0 until the first refresh
    private val currentBatteryState = BatteryEvent(
        -1,
        0,
        utils.currentTime
    )

    /**
     * Returns the shared instance, not a snapshot.
     */
    fun getRefreshedBatteryState(): BatteryEvent {
        refreshBatteryState()
        return currentBatteryState
    }

    private fun refreshBatteryState() {
        // Registering a null receiver only returns the current sticky intent. If that intent is
        // null, the level becomes -1 and status -1 maps to state 0.
        val batteryIntent: Intent? =
            context.registerReceiver(null, injectorUtils.provideBatteryStateGetIntentFilter())
        val batteryState: Int = mapAndroidBatteryStatusToAmbientStatus(
            batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1)
        val batteryLevel = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1

        updateBatteryState(batteryLevel, batteryState)
    }

    fun enableBatteryMonitoring() {
        if (monitorEnabled) return
        monitorEnabled = true
        context.registerReceiver(this, injectorUtils.provideBatteryMonitoringIntentFilter())
    }

    fun disableBatteryMonitoring() {
        if (!monitorEnabled) return
        monitorEnabled = false
        context.unregisterReceiver(this)
    }

    private fun updateBatteryState(batteryLevel: Int, batteryState: Int) {
        currentBatteryState.batteryLevel = batteryLevel
        currentBatteryState.batteryState = batteryState
        currentBatteryState.batteryTimestamp = utils.currentTime
    }

    // Ambient states: 2 charging, 4 discharging, 0 unknown
    private fun mapAndroidBatteryStatusToAmbientStatus(androidStatus: Int?) = when (androidStatus) {
        BatteryManager.BATTERY_STATUS_CHARGING -> 2
        // Full and not-charging are reported as 4, the same as discharging.
        BatteryManager.BATTERY_STATUS_DISCHARGING,
        BatteryManager.BATTERY_STATUS_FULL,
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> 4
        else -> 0
    }

    override fun onReceive(ctx: Context?, intent: Intent) {
        // The ctx argument is unused; the current level is always read from the sticky
        // ACTION_BATTERY_CHANGED intent, whichever action arrived.
        val batteryStatusChanged = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val batteryLevel = batteryStatusChanged?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        // Power connect and disconnect actions set states 1 and 3 directly. Any other action maps
        // the sticky status, and an unknown status becomes 0.
        val batteryState = when (intent.action) {
            // Ambient states: 3 power disconnected, 1 power connected
            Intent.ACTION_POWER_DISCONNECTED -> 3
            Intent.ACTION_POWER_CONNECTED -> 1
            else -> mapAndroidBatteryStatusToAmbientStatus(
                batteryStatusChanged?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
            )
        }

        updateBatteryState(batteryLevel ?: -1,
            batteryState)
        // Sends the shared mutable event right after updating it.
        ambientManager.sendUpdateEvent(
            batteryEvent = currentBatteryState,
            triggerMethod = RefreshReason.Battery
        )
    }
}
