/*
 * When the passcode screen is dismissed, clears the stored passcode-enabled preference instead of
 * notifying the activity.
 */
package app.passcode

import com.lorvirio.alarmmobile.android.activity.BaseActivity

class PasscodeDisableHandler(activity: BaseActivity) : ActivityResultHandler(activity) {

    override fun onDismiss() {
        activity.getAppComponent().appPreferences.setPasscodeEnabled(false)
    }

}
