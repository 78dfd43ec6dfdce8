/*
 * Keeps device-control settings in a private SharedPreferences file whose name ends with
 * defaultSystem. The file holds one shared set of enabled customer ids, and for each customer a
 * set of lock-screen control category names and an intro-shown flag. Each add and remove call
 * reads the stored set, changes it and writes the whole set back. When no enabled-systems set has
 * been stored yet, readers and writers start from defaultEnabledSystems().
 */
package app.devicecontrols

import android.content.Context
import app.devicecontrol.DeviceControlCategory
import app.prefs3.SharedPreferencesStore
import app.util2.toIntSetFromStrings

class DeviceControlsPrefs(context: Context, private val defaultSystem: Int, private val passcodeEnabled: Boolean) {
    private val preferences =
        SharedPreferencesStore(
            context.getSharedPreferences(
                DEVICE_CONTROLS_PREFERENCE_KEY + defaultSystem,
                Context.MODE_PRIVATE
            )
        )

    /**
     * With passcodeEnabled false and defaultSystem 7 this yields {"7"}; with passcodeEnabled true
     * it yields an empty set.
     */
    private fun defaultEnabledSystems(): Set<String> = if (passcodeEnabled) setOf() else setOf(defaultSystem.toString())
    fun removeLockScreenControl(customerId: Int, deviceType: DeviceControlCategory) {
        val controls = preferences.getStringSetValue(CAN_CONTROL_FROM_LOCK_SCREEN + customerId, mutableSetOf())
        controls.remove(deviceType.name)
        preferences.putStringSet(CAN_CONTROL_FROM_LOCK_SCREEN + customerId, controls)
    }

    fun removeSystem(customerId: Int) {
        // toMutableSet gives a new set, so the edit happens on a copy that is then stored.
        val set = preferences.getStringSetValue(ENABLED_SYSTEMS, defaultEnabledSystems()).toMutableSet()
        set.remove(customerId.toString())
        preferences.putStringSet(ENABLED_SYSTEMS, set)

        // Removing a system also drops that customer's whole lock-screen control set.
        preferences.remove(CAN_CONTROL_FROM_LOCK_SCREEN + customerId)
    }

    fun addLockScreenControl(customerId: Int, deviceType: DeviceControlCategory) {
        val controls = preferences.getStringSetValue(CAN_CONTROL_FROM_LOCK_SCREEN + customerId, mutableSetOf())
        controls.add(deviceType.name)
        preferences.putStringSet(CAN_CONTROL_FROM_LOCK_SCREEN + customerId, controls)
    }

    fun addSystem(customerId: Int) {
        val set = preferences.getStringSetValue(ENABLED_SYSTEMS, defaultEnabledSystems()).toMutableSet()
        set.add(customerId.toString())
        preferences.putStringSet(ENABLED_SYSTEMS, set)
    }

    fun getLockScreenControls(customerId: Int) =
        preferences.getStringSetValue(CAN_CONTROL_FROM_LOCK_SCREEN + customerId, mutableSetOf()).map {
            // Stored values are enum names written by addLockScreenControl; a name with no
            // matching constant makes valueOf throw IllegalArgumentException.
            DeviceControlCategory.valueOf(it)
        }.toSet()

    fun getEnabledSystems() =
        preferences.getStringSetValue(ENABLED_SYSTEMS, defaultEnabledSystems()).toIntSetFromStrings()

    /**
     * False until setIntroShown has run for this customer id.
     */
    fun isIntroShown(customerId: Int) = preferences.getBoolean(DEVICE_CONTROLS_INTRO_SCREEN + customerId, false)

    fun setIntroShown(customerId: Int) {
        preferences.putBooleanWithCommit(DEVICE_CONTROLS_INTRO_SCREEN + customerId, true, true)
    }

    /**
     * Per-customer keys append the id to the constant, so customer 42's lock-screen key is
     * "CAN_CONTROL_FROM_LOCK_SCREEN42".
     */
    companion object {
        private const val DEVICE_CONTROLS_PREFERENCE_KEY = "DEVICE_CONTROLS_PREFERENCE_KEY"
        private const val CAN_CONTROL_FROM_LOCK_SCREEN = "CAN_CONTROL_FROM_LOCK_SCREEN"
        private const val ENABLED_SYSTEMS = "ENABLED_SYSTEMS"
        private const val DEVICE_CONTROLS_INTRO_SCREEN = "DEVICE_CONTROLS_INTRO_SCREEN"
    }
}
