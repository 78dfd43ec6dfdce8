package app.bluetooth4

import android.os.Build

/**
 * Indicates which version of Android is in use.
 */
class BuildInfo {
    /**
     * This is the API level of the running device, not of the build target.
     */
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT
}
