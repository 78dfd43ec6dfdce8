package app.carstate

import app.car.AlarmState
import java.util.Date

/**
 * What the car status screen's detail row shows: the arming state (when the car supports it), the
 * engine state with the time it last changed, and the fuel level (when the car reports it).
 */
data class CallEvent(
    val armingState: AlarmState = AlarmState.DISARMED,
    val isArmed: Boolean = false,
    val isEngineOn: Boolean = false,
    val engineDate: Date? = null,
    val fuelLevel: Int = -1,
    val isFuelEnabled: Boolean = false,
)
