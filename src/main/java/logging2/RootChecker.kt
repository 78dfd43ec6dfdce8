/*
 * Guesses whether the device is rooted, either from the build tags or from whether known su or
 * Superuser files exist. An override can switch the check off.
 */
package logging2

import android.os.Build
import app.device.RootCheckOverride
import app.util4.Logger2
import java.io.File

object RootChecker {

    private fun hasSuBinary(): Boolean {
        val binaryPaths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        for (filePath in binaryPaths) {
            try {
                if (File(filePath).exists()) return true
            } catch (e: SecurityException) {
                val securityException = e
                Logger2.logDebugThrowable(
                    securityException,
                    "SecurityException occurred while checking if the device is rooted. ${securityException.message}"
                )
            }
        }
        return false
    }

    private fun hasTestKeys(): Boolean {
        // Build.TAGS can be null, so it is checked for null before the substring test.
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    @JvmStatic
    fun isDeviceRooted(): Boolean {
        // With the override on, the answer is always false and no files are probed.
        return if (!RootCheckOverride.isEnabled()) {
            // Short-circuit evaluation: if test keys are found, the file probes are skipped.
            hasTestKeys() || hasSuBinary()
        } else {
            false
        }
    }
}
