/*
 * Supplies the Bundle that ActionSheetLauncher needs, filled from the three constructor values;
 * each value is stored under a private key constant from the companion object, so code reading the
 * bundle must use those same strings.
 */
package app.alarm.fragment

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract

// Builds the argument bundle with the listener tag, request code and device id.
class AlarmListenerFragmentArgs(
    alarmApplication:  AlarmAppContract,
    private val listenerTag: String,
    private val requestCode: Int,
    private val deviceId: Int
): ActionSheetLauncher<LoginCommandHandler>(alarmApplication) {
    override fun createArguments(): Bundle {
        return Bundle().apply {
            putString(TARGET_FRAGMENT_TAG, listenerTag)
            putInt(REQUEST_CODE_TAG, requestCode)
            putInt(DEVICE_ID_TAG, deviceId)
        }
    }

    companion object {
        private const val TARGET_FRAGMENT_TAG = "TARGET_FRAGMENT"
        private const val REQUEST_CODE_TAG = "REQUEST_CODE"
        /**
         * This key is lowercase, unlike the other two, and must be matched exactly by whatever
         * reads the bundle.
         */
        private const val DEVICE_ID_TAG = "deviceId"
    }
}
