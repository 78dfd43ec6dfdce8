/*
 * Keeps a SharedPreferences flag recording whether the microphone permission has been requested.
 * It reads false until set and is only ever set to true.
 */
package ambient.voice.flow

import android.content.SharedPreferences

class MicrophonePermissionStore {
    fun hasRequestedMicrophonePermission(sharedPref: SharedPreferences): Boolean {
        return sharedPref.getBoolean(HAVE_REQUESTED_MICROPHONE_PERMISSION, false)
    }

    fun setRequestedMicrophonePermission(sharedPref: SharedPreferences) {
        with(sharedPref.edit()) {
            putBoolean(HAVE_REQUESTED_MICROPHONE_PERMISSION, true)
            // apply updates the in-memory value at once and writes to disk in the background.
            apply()
        }
    }

    companion object {
        const val HAVE_REQUESTED_MICROPHONE_PERMISSION = "HAVE_REQUESTED_MICROPHONE_PERMISSION"
    }
}
