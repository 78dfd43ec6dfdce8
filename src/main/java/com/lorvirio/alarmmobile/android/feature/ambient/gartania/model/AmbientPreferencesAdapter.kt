/*
 * Stores ambient feature state in a key-value preferences adapter supplied by injectorUtils: the
 * last steps record, the time of the last step, welcome and onboarding flags, the device
 * onboarding time and a captured photo path. A steps record is written with its toString() and
 * parsed back by splitting on "|". A read therefore succeeds only when that string has exactly
 * three numeric parts: steps, dailySteps and timestampMs. Each getter falls back to a fixed
 * default when its key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model

import android.content.Context

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.GartaNiaInjectorUtils
import steps.SensorStepsRecord
import com.lorvirio.alarmmobile.core.util.BaseLogger

class AmbientPreferencesAdapter(
    context: Context,
    injectorUtils: GartaNiaInjectorUtils = GartaNiaInjectorUtils()
) {
    private val basePreferencesAdapter = injectorUtils.provideBasePreferencesAdapter(context)

    /**
     * Returns null for an empty string and, without logging, for any part count other than three.
     * For example, "120|4500|99" yields SensorStepsRecord(120, 4500, 99); "120|x|99" logs a
     * warning and yields null; "120|4500" yields null silently.
     */
    private fun stepsRecordFromString(stepsRecordString: String): SensorStepsRecord? {
        if (stepsRecordString.isNotEmpty()) {
            val parts = stepsRecordString.split("|")
            if (parts.size == 3) {
                val steps = parts[0].toIntOrNull()
                val dailySteps = parts[1].toIntOrNull()
                val timestampMs = parts[2].toLongOrNull()

                return if (steps != null && dailySteps != null && timestampMs != null) {
                    SensorStepsRecord(steps, dailySteps, timestampMs)
                } else {
                    BaseLogger.w("Invalid SensorStepsRecord: $stepsRecordString")
                    return null
                }
            }
        }
        return null
    }

    fun saveStepsRecord(stepsRecord: SensorStepsRecord) {
        basePreferencesAdapter.putString(LAST_STEPS_RECORD, stepsRecord.toString())
        // A record with zero steps still replaces the stored record but leaves the previous
        // last-step timestamp unchanged.
        if (stepsRecord.steps != 0) {
            saveLastStepTimestamp(stepsRecord.timestampMs)
        }
    }

    fun getStepsRecord(): SensorStepsRecord? {
        val stepsRecordString = basePreferencesAdapter.getString(LAST_STEPS_RECORD, "")
        // A missing or null stored value becomes "", which parses to null.
        return stepsRecordFromString(stepsRecordString ?: "")
    }

    private fun saveLastStepTimestamp(value: Long) {
        basePreferencesAdapter.putLong(LAST_STEP_TIMESTAMP, value)
    }

    /**
     * Returns defValue until a record with nonzero steps has been saved.
     */
    fun getLastStepTimestamp(defValue: Long) =
        basePreferencesAdapter.getLong(LAST_STEP_TIMESTAMP, defValue)

    /**
     * Defaults to true until it is explicitly set.
     */
    var shouldShowWelcomeScreen: Boolean
        get() = basePreferencesAdapter.getBoolean(
            AMBIENT_SHOULD_SHOW_WELCOME_SCREEN,
            true
        )
        set(value) {
            basePreferencesAdapter.putBoolean(AMBIENT_SHOULD_SHOW_WELCOME_SCREEN, value)
        }

    /**
     * Returns 0 when no onboarding timestamp has been saved.
     */
    fun getDeviceOnboaridngTimestamp() = basePreferencesAdapter.getLong(
        DEVICE_ONBOARDING_TIMESTAMP,
        0L
    )

    fun saveDeviceOnboaridngTimestamp(timestamp: Long) {
        basePreferencesAdapter.putLong(DEVICE_ONBOARDING_TIMESTAMP,timestamp)
    }

    /**
     * Defaults to false; it is stored under the care-receiver onboarding key.
     */
    var ambientGartaNiaOnboardingDone: Boolean
        get() = basePreferencesAdapter.getBoolean(
            AMBIENT_CARE_RECEIVER_ONBOARDING_DONE,
            false
        )
        set(value) {
            basePreferencesAdapter.putBoolean(
                AMBIENT_CARE_RECEIVER_ONBOARDING_DONE,
                value
            )
        }

    fun getCameraCapturedPhotoPath(): String {
        // Returns "" when no path is stored or after removeCameraCapturedPhotoPath.
        val photoPath = basePreferencesAdapter.getString(AMBIENT_CAMERA_CAPTURED_PHOTO_PATH, "")
        return photoPath
    }

    fun saveCameraCapturedPhotoPath(cameraCapturedPhotoPath: String) {
        basePreferencesAdapter.putString(AMBIENT_CAMERA_CAPTURED_PHOTO_PATH, cameraCapturedPhotoPath)
    }

    fun removeCameraCapturedPhotoPath() {
        basePreferencesAdapter.remove(AMBIENT_CAMERA_CAPTURED_PHOTO_PATH)
    }

    /**
     * Preference key names; renaming one makes previously stored values unreadable under the new
     * key.
     */
    companion object {
        private const val LAST_STEPS_RECORD = "AMBIENT_LAST_STEPS_RECORD"
        private const val LAST_STEP_TIMESTAMP = "AMBIENT_LAST_STEP_TIMESTAMP"
        private const val DEVICE_ONBOARDING_TIMESTAMP = "AMBIENT_DEVICE_ONBOARDING_TIMESTAMP"
        private const val AMBIENT_SHOULD_SHOW_WELCOME_SCREEN = "AMBIENT_SHOULD_SHOW_WELCOME_SCREEN"
        private const val AMBIENT_CARE_RECEIVER_ONBOARDING_DONE = "AMBIENT_CARE_RECEIVER_ONBOARDING_DONE"
        private const val AMBIENT_CAMERA_CAPTURED_PHOTO_PATH = "AMBIENT_CAMERA_CAPTURED_PHOTO_PATH"
    }
}
