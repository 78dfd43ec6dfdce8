/*
 * Builds a clip storage folder path under the app's external files directory, creating the folder
 * if needed, only while the biometric flag is on; returns null before initialize runs.
 */
package app.video.clips

import android.content.Context
import app.util2.FeatureFlags
import java.io.File

class ClipStorageDirectory {
    companion object {
        private var basePath: String? = null

        fun initialize(context: Context) {
            basePath = context.getExternalFilesDir(null)?.absolutePath
        }
    }

    fun getDirectoryPath(): String? {
        val path = basePath ?: return null
        return if (FeatureFlags.isBiometricEnabled()) {
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            "$path/"
        } else {
            null
        }
    }
}
