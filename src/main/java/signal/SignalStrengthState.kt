/*
 * Represents the device's signal strength readout, from inactive or failed conditions to loading
 * and loaded values. Every state exposes lastUpdate. The fixed objects always return null, Loading
 * may hold an Update or null, and Content always has one. toState builds Content from a raw
 * SignalStrength by deriving its health band and formatting its timestamp as local time.
 */
package signal

import app.core2.AlarmAppContract
import app.util2.DateTimeUtils

sealed class SignalStrengthState {
    object Idle : SignalStrengthState() {
        override val lastUpdate: Update? = null
    }

    object Stopped : SignalStrengthState() {
        override val lastUpdate: Update? = null
    }

    object Unavailable : SignalStrengthState() {
        override val lastUpdate: Update? = null
    }

    /** The device is wired, so it has no Wi-Fi signal to measure. */
    object Ethernet : SignalStrengthState() {
        override val lastUpdate: Update? = null
    }

    /** The last signal strength request failed. */
    object Error : SignalStrengthState() {
        override val lastUpdate: Update? = null
    }

    /** The device cannot report its signal strength. */
    object NotSupported : SignalStrengthState() {
        override val lastUpdate: Update? = null
    }

    /** Signal strength is turned off for the device. */
    object Disabled : SignalStrengthState() {
        override val lastUpdate: Update? = null
    }

    /**
     * Because this property is abstract on the base class, callers can read the last reading from
     * any state without checking its type.
     */
    abstract val lastUpdate: Update?

    data class Loading(
        override val lastUpdate: Update?
    ) : SignalStrengthState()

    data class Content(
        override val lastUpdate: Update
    ) : SignalStrengthState()

    companion object {
        // Health comes from the same strength value that is stored, so the two always agree. For
        // example, a strength of 70 is stored alongside GOOD. Two date patterns, a 12-hour one and
        // a 24-hour one, are handed to formatLocalTime along with the app context.
        internal fun SignalStrength.toState(alarmApp: AlarmAppContract): SignalStrengthState =
            Content(
                lastUpdate = Update(
                    signalStrength = signalStrength,
                    signalHealth = SignalHealth.fromSignalStrength(signalStrength),
                    lastUpdatedTime = DateTimeUtils.formatLocalTime(
                        alarmApp.context,
                        "M/d/yyyy hh:mm:ss a (z)",
                        "M/d/yyyy HH:mm:ss (z)",
                        lastUpdatedUtcTimestamp
                    )
                )
            )
    }

    /**
     * Update is the display-ready form of a reading, with the time already turned into a string.
     */
    data class Update(
        val signalStrength: Int,
        val signalHealth: SignalHealth,
        val lastUpdatedTime: String
    )
}
