/*
 * Tracks battery level and a numeric charge state in one BatteryEvent and pushes it to the ambient
 * service. start registers this receiver with the battery filter and stop unregisters it, and a
 * flag makes repeated calls do nothing. Each broadcast reads the battery-changed intent, picks a
 * state from the action or the status extra, updates the event and sends it with a battery refresh
 * reason. getEvent polls the same intent on demand and returns that same mutable instance, so
 * holders of it see later updates.
 */
package battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.settings.RefreshReason
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import compat.ContextColors
import ambient.support.AmbientModule
import ambient.support.AmbientUtils

class BatteryReceiver (
    private val context: Context,
    private val ambientManager: AmbientService2,
    private val injectorUtils: AmbientModule = AmbientModule(),
) : BroadcastReceiver() {

    private val timeSource: AmbientUtils = injectorUtils.createAmbientModel()
    /**
     * Starts with level -1, state 0 and the construction time until the first read or broadcast.
     */
    private val event = BatteryEvent(-1, 0, timeSource.getCurrentTimeMillis())

    private var registered = false

    /**
     * Maps an Android status to this event's state codes; null or any unlisted value, such as -1
     * or BATTERY_STATUS_UNKNOWN, gives 0.
     */
    private fun mapBatteryStatus(androidBatteryStatus: Int?): Int {
        return when (androidBatteryStatus) {
            BatteryManager.BATTERY_STATUS_CHARGING -> 2
            BatteryManager.BATTERY_STATUS_DISCHARGING,
            BatteryManager.BATTERY_STATUS_NOT_CHARGING,
            BatteryManager.BATTERY_STATUS_FULL
                -> 4
            else -> 0
        }
    }

    private fun readBatteryStatus() {
        // Are we charging / charged?
        val intent = ContextColors.registerReceiver(
            context,
            null,
            injectorUtils.createBatteryChangedFilter(),
            Context.RECEIVER_NOT_EXPORTED,
        )

        // A missing intent or extra becomes -1, which maps to state 0; for example, STATUS_FULL
        // with level 57 yields level 57 and state 4.
        val batteryStatusEnum = mapBatteryStatus(intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1)

        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1

        updateEvent(level, batteryStatusEnum)
    }

    private fun updateEvent(level: Int, batteryStatusEnum: Int) {
        event.batteryLevel = level
        event.batteryState = batteryStatusEnum
        event.batteryTimestamp = timeSource.getCurrentTimeMillis()
    }

    /**
     * Stop listening for [battery events][BatteryEvent].
     */
    public fun stop() {
        if (registered) {
            registered = false
            context.unregisterReceiver(this)
        }
    }

    /**
     * Start listening for [battery events][BatteryEvent].
     */
    public fun start() {
        // The flag is set before the register call, so a repeated start registers only once.
        if (!registered) {
            registered = true
            ContextColors.registerReceiver(
                context,
                this,
                injectorUtils.createBatteryFilter(),
                Context.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    fun getEvent(): BatteryEvent {
        readBatteryStatus()
        return event
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // Sticky battery intent, read through the receiver's own context
        val batteryIntent = ContextColors.registerReceiver(
            this.context,
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            Context.RECEIVER_NOT_EXPORTED,
        )
        val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val status = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)

        // Connect and disconnect broadcasts override the status extra with 1 and 3; a later
        // getEvent call replaces them with the mapped status.
        val newStatus = when (intent.action) {
            Intent.ACTION_POWER_DISCONNECTED -> {
                3
            }
            Intent.ACTION_POWER_CONNECTED -> {
                1
            }
            else -> {
                mapBatteryStatus(status)
            }
        }

        updateEvent(level, newStatus)

        ambientManager.sendUpdate(batteryState = event, trigger = RefreshReason.Battery)
    }
}
