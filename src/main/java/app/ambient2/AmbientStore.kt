/*
 * Reads and writes ambient-feature state in a preferences store built by the injected module:
 * onboarding flags and timestamp, the welcome-screen flag, and the last steps record. A steps
 * record is stored as one delimited string and parsed back on read. Saving a record with nonzero
 * steps also updates a separate last-step timestamp.
 */
package app.ambient2

import android.content.Context
import ambient.support.AmbientModule
import app.prefs3.SharedPreferencesStore
import app.util4.Logger2
import steps.SensorStepsRecord

class AmbientStore(
    context: Context,
    injectorUtils: AmbientModule = AmbientModule()
) {

    companion object

    private val preferences: SharedPreferencesStore = injectorUtils.createAmbientPreferences(context)

    private fun saveLastStepTimestamp(stepsTs: Long) {
        preferences.putLong("AMBIENT_LAST_STEP_TIMESTAMP", stepsTs)
    }

    // Stored format is "<int>|<int>|<long>"
    private fun parseStepsRecord(sharedPrefValue: String): SensorStepsRecord? {
        if (sharedPrefValue.isNotEmpty()) {
            val strings = sharedPrefValue.split("|")
            // Any other part count, such as "5|10" or a value with an extra delimiter, falls
            // through to null without logging; only a three-part value with an unparsable number
            // is logged.
            if (strings.size == 3) {
                val sensorSteps: Int? = strings[0].toIntOrNull()
                val totalSteps: Int? = strings[1].toIntOrNull()
                val timestamp: Long? = strings[2].toLongOrNull()
                if (sensorSteps != null && totalSteps != null && timestamp != null) {
                    return SensorStepsRecord(sensorSteps, totalSteps, timestamp)
                } else {
                    Logger2.logError("Invalid SharedPreferenceStepsRecord: $sharedPrefValue")
                }
            }
        }
        return null
    }

    val isGartaNiaOnboardingDone: Boolean
        get() = preferences.getBoolean("AMBIENT_CARE_RECEIVER_ONBOARDING_DONE", false)

    val deviceOnboardingTimestamp: Long
        get() = preferences.getLongValue("AMBIENT_DEVICE_ONBOARDING_TIMESTAMP", 0L)

    /**
     * Returns defaultTs until setLastStepsRecord has saved a record with nonzero steps, because
     * that is the only path here that writes this key.
     */
    fun getLastStepTimestamp(defaultTs: Long): Long {
        return preferences.getLongValue("AMBIENT_LAST_STEP_TIMESTAMP", defaultTs)
    }

    val shouldShowWelcomeScreen: Boolean
        get() = preferences.getBoolean("AMBIENT_SHOULD_SHOW_WELCOME_SCREEN", true)

    val lastStepsRecord: SensorStepsRecord?
        get() {
            val string = preferences.getString("AMBIENT_LAST_STEPS_RECORD", "")
            // A missing value and an empty string both end up as null from parseStepsRecord.
            return parseStepsRecord(string ?: "")
        }

    fun setDeviceOnboardingTimestamp(onboardingTs: Long) {
        preferences.putLong("AMBIENT_DEVICE_ONBOARDING_TIMESTAMP", onboardingTs)
    }

    fun setLastStepsRecord(stepsRecord: SensorStepsRecord) {
        preferences.putString("AMBIENT_LAST_STEPS_RECORD", stepsRecord.toString())
        // A zero-steps record is still stored, but it leaves the last-step timestamp unchanged, so
        // getLastStepTimestamp keeps the time of the last record that had steps.
        if (stepsRecord.steps != 0) {
            saveLastStepTimestamp(stepsRecord.timestampMs)
        }
    }

    fun setGartaNiaOnboardingDone(onboardingDone: Boolean) {
        preferences.putBoolean("AMBIENT_CARE_RECEIVER_ONBOARDING_DONE", onboardingDone)
    }

    fun setShouldShowWelcomeScreen(shouldShow: Boolean) {
        preferences.putBoolean("AMBIENT_SHOULD_SHOW_WELCOME_SCREEN", shouldShow)
    }
}
