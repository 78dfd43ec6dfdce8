/*
 * Chooses between two suspending blocks by whether the device SDK level, read from Build when the
 * object is set up, is at least the given version.
 */
package app.chat

import android.os.Build

object SdkVersionGate {
    private val buildSdkInt = Build.VERSION.SDK_INT
    private var currentSdkInt = buildSdkInt

    suspend fun <T> runIfAtLeast(
        version: Int,
        block: suspend () -> T,
        elseBlock: suspend () -> T,
    ): T {
        return if (currentSdkInt >= version) {
            block()
        } else {
            elseBlock()
        }
    }
}
