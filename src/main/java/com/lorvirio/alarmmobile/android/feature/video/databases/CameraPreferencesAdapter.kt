/*
 * Implements CameraSettingsAdapter on a private shared preferences file: one string key holds all
 * customers' camera settings as JSON, and three boolean keys record whether each instruction
 * dialog has been shown.
 */
package com.lorvirio.alarmmobile.android.feature.video.databases

import android.content.Context

import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

class CameraPreferencesAdapter(context: Context) : BasePreferencesAdapter(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)),
    CameraSettingsAdapter {

    /**
     * Returns the empty JSON object "{}" when nothing is stored, so parsing on a fresh install
     * still gets a valid object.
     */
    override fun getAllCustomersVideoCameraSettings(): String = getString(CAMERA_SETTINGS_KEY, "{}")

    override fun saveAllCustomersVideoCameraSettings(json: String) {
        putString(CAMERA_SETTINGS_KEY, json)
    }

    override fun hasShownPantiltInstructionDialog(): Boolean = getBoolean(PANTILT_INSTRUCTION_DIALOG_KEY, false)

    /**
     * Writes true only; together with the false default, each dialog counts as unshown until its
     * showed method runs.
     */
    override fun showedPantiltInstructionDialog() {
        putBoolean(PANTILT_INSTRUCTION_DIALOG_KEY, true)
    }

    override fun hasShownSingleTapToExpandInstructionDialog(): Boolean =
            getBoolean(SINGLE_TAP_TO_EXPAND_INSTRUCTION_DIALOG_KEY, false)

    override fun showedSingleTapToExpandInstructionDialog() {
        putBoolean(SINGLE_TAP_TO_EXPAND_INSTRUCTION_DIALOG_KEY, true)
    }

    override fun hasShownSeasonalInstructionDialog(): Boolean = getBoolean(SEASONAL_OVERLAY_INSTRUCTION_DIALOG_KEY, false)

    override fun showedSeasonalInstructionInstructionDialog() {
        putBoolean(SEASONAL_OVERLAY_INSTRUCTION_DIALOG_KEY, true)
    }

    companion object {
        /**
         * Public, unlike the keys, so code outside this class can refer to the preferences file
         * name.
         */
        const val PREFS_NAME = "VIDEO_CAMERA_PREFERENCE_KEY"
        private const val PANTILT_INSTRUCTION_DIALOG_KEY = "PANTILT_INSTRUCTION_DIALOG_KEY"
        private const val SINGLE_TAP_TO_EXPAND_INSTRUCTION_DIALOG_KEY = "SINGLE_TAP_TO_EXPAND_INSTRUCTION_DIALOG_KEY"
        private const val SEASONAL_OVERLAY_INSTRUCTION_DIALOG_KEY = "SEASONAL_OVERLAY_INSTRUCTION_DIALOG_KEY"
        private const val CAMERA_SETTINGS_KEY = "CAMERA_SETTINGS_KEY"
    }
}
