/*
 * Float-valued ControlAction2 whose data-class equality and hash depend only on currentValue.
 */
package app.devicecontrol

data class DeviceControlFloatAction(val currentValue: Float) : ControlAction2
