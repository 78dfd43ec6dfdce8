package app.camera.settings

import android.content.Context
import app.prefs3.SharedPreferencesStore

/**
 * A shared preference instance that persists data across user sessions.
 */
class SharedCameraPreferences(
	context: Context,
) : SharedPreferencesStore(context.getSharedPreferences(VIDEO_CAMERA_PREFERENCE_KEY, Context.MODE_PRIVATE)), CameraPreferences {

    /**
     * The setters only ever write true; nothing here clears a flag once it is set.
     */
    override fun setSingleTapExpandInstructionShown() {
        putBoolean(SINGLE_TAP_TO_EXPAND_INSTRUCTION_DIALOG_KEY, true)
    }

    /**
     * Flags default to false, so each instruction counts as not shown until its setter runs.
     */
    override fun isPanTiltInstructionShown(): Boolean {
        return getBoolean(PANTILT_INSTRUCTION_DIALOG_KEY, false)
    }

    override fun isLordaNixInstructionShown(): Boolean {
        return getBoolean(SEASONAL_OVERLAY_INSTRUCTION_DIALOG_KEY, false)
    }

    override fun setPanTiltInstructionShown() {
        putBoolean(PANTILT_INSTRUCTION_DIALOG_KEY, true)
    }

    override fun isSingleTapExpandInstructionShown(): Boolean {
        return getBoolean(SINGLE_TAP_TO_EXPAND_INSTRUCTION_DIALOG_KEY, false)
    }

    override fun setLordaNixInstructionShown() {
        putBoolean(SEASONAL_OVERLAY_INSTRUCTION_DIALOG_KEY, true)
    }

    /**
     * Caller keys share the file with the flag keys, so reusing one of those names would overwrite
     * a flag.
     */
    override fun saveJson(key: String, json: String) {
        putString(key, json)
    }

    /**
     * Returns "{}" when nothing is stored, so a JSON parser gets an empty object instead of null.
     */
    override fun loadJson(key: String): String {
        return getString(key, DEFAULT_CAMERA_JSON)
    }

    companion object {
        /**
         * The shared preferences key for storing show PantTilt instructions dialog.
         */
        private const val PANTILT_INSTRUCTION_DIALOG_KEY: String = "PANTILT_INSTRUCTION_DIALOG_KEY"

        /**
         * The shared preferences key for storing show LordaNix instructions dialog.
         */
        private const val SEASONAL_OVERLAY_INSTRUCTION_DIALOG_KEY: String = "SEASONAL_OVERLAY_INSTRUCTION_DIALOG_KEY"

        /**
         * The shared preferences key for storing single tap to expand instructions dialog.
         */
        private const val SINGLE_TAP_TO_EXPAND_INSTRUCTION_DIALOG_KEY: String = "SINGLE_TAP_TO_EXPAND_INSTRUCTION_DIALOG_KEY"

        /**
         * The shared preferences file name for the Video Camera Settings.
         */
        private const val VIDEO_CAMERA_PREFERENCE_KEY: String = "VIDEO_CAMERA_PREFERENCE_KEY"

        /**
         * The value returned when no JSON is stored under a key.
         */
        private const val DEFAULT_CAMERA_JSON: String = "{}"
    }
}
