/*
 * Enumerates device control kinds plus account and device states shown instead.
 */
package app.devicecontrol

enum class DeviceControlCategory {
    SCENE,
    LOCK,
    THERMOSTAT,
    LIGHT,
    GARAGE_DOOR,
    LOGGED_OUT,
    SYSTEM_DISABLED,
    DIFFERENT_ACCOUNT,
    REMOVED_DEVICE
}
