package app.search.delegate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager

object MicrophonePermissionHelper {
    /**
     * Stores whether microphone permission has been requested in shared prefs and returns the
     * original value.
     */
    private fun checkAndMarkRequested(
        context: Context,
        sharedPrefKey: String = "HAVE_REQUESTED_MICROPHONE_PERMISSION"
    ): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns the value read before the write, so only the first call ever sees false.
        return prefs.getBoolean(sharedPrefKey, false).also { previouslyRequested ->
            if (!previouslyRequested) {
                // Written only once; later calls find true and skip the edit.
                prefs.edit {
                    putBoolean(sharedPrefKey, true)
                }
            }
        }
    }

    /**
     * Returns if it should show a rationale to request microphone permission.
     *
     * @param activity Calling activity
     * @return Whether to show a rationale for microphone permission
     */
    fun shouldShowRationale(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)

    /**
     * Marks microphone permission as requested and returns true if it had already been requested
     * before and no rationale should be shown (e.g. the user has checked "never ask again").
     *
     * @param activity Calling activity
     * @return Whether microphone permission was requested before with no rationale to show
     */
    fun shouldRequestPermission(activity: Activity): Boolean {
        // Marks the flag on every call, so even a false result records that a request happened.
        val previouslyRequested = checkAndMarkRequested(activity)
        val shouldShowRationale = shouldShowRationale(activity)

        // The first call always returns false because the flag starts unset; a request with no
        // rationale to show is detected only from the second call on.
        return previouslyRequested && !shouldShowRationale
    }

    /**
     * Returns true if the user has accepted microphone permission.
     *
     * @param context Context
     * @return true if the user has accepted request
     */
    fun isMicrophoneGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PERMISSION_GRANTED
}
