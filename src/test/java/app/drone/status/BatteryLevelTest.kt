package app.drone.status

import org.junit.Assert.assertEquals
import org.junit.Test

/** A drone battery at zero, or at the EMPTY level, shows as empty. */
class BatteryLevelTest {
    @Test
    fun zeroAndEmptyReadAsAnEmptyBattery() {
        assertEquals(BatteryLevel.Empty, BatteryLevel.fromBatteryLevel(0))
        assertEquals(BatteryLevel.Empty, BatteryLevel.fromBatteryLevel(BatteryLevel.EMPTY))
    }
}
