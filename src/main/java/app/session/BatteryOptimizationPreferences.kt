package app.session

import android.content.Context
import app.prefs3.SharedPreferencesStore

/**
 * Keeps the battery optimization choice in its own private preferences file.
 */
class BatteryOptimizationPreferences internal constructor(context: Context) :
    SharedPreferencesStore(
        context.getSharedPreferences(
            BATTERY_PREFERENCE_KEY,
            Context.MODE_PRIVATE
        )
    ) {

    /**
     * Returns true if an app is optimized for battery usage.
     *
     * @return true if an app is optimized for battery usage
     */
    val isBatteryOptimizationEnabled: Boolean
        get() = getBoolean(Companion.BATTERY_OPTIMIZATION_ENABLED, false)

    /**
     * Returns true if an app has battery optimization settings.
     *
     * @return true if an app has battery optimization settings
     */
    fun hasBatteryOptimizationSetting(): Boolean {
        // The getter reads false both when the key is unset and when false was saved. This check
        // tells the two apart.
        return contains(Companion.BATTERY_OPTIMIZATION_ENABLED)
    }

    /**
     * Save whether an app is optimized to run in background or not.
     *
     * @param isOptimized saves the state whether an app is optimized to run in background or not
     */
    fun setBatteryOptimizationEnabled(isOptimized: Boolean) {
        putBoolean(BATTERY_OPTIMIZATION_ENABLED, isOptimized)
    }

    /**
     * Both strings are stored on the device. Renaming either one loses values already saved.
     */
    companion object {
        private const val BATTERY_PREFERENCE_KEY = "BATTERY_PREFERENCE_KEY"

        private const val BATTERY_OPTIMIZATION_ENABLED = "BATTERY_OPTIMIZATION_ENABLED"
    }
}
