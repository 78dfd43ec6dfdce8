/*
 * Wraps one Boolean as a ControlAction2 with value-based equals, hashCode and toString, so two
 * instances holding the same value compare equal.
 */
package app.devicecontrol

class DeviceControlBooleanAction(private val currentValue: Boolean) : ControlAction2 {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
        return true
    }

    if (other !is DeviceControlBooleanAction) {
        return false
    }

    if (currentValue != other.currentValue) {
        return false
    }

    return true
  }

  override fun hashCode(): Int {
    return currentValue.hashCode()
  }

  override fun toString(): String = "DeviceControlBooleanAction(currentValue=$currentValue)"
}
